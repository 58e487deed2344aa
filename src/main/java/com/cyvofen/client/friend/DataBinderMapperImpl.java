/*
 * Builds data-binding objects for four layouts of this module. getDataBinder turns a layout
 * resource id into a small internal code, checks the root view's tag, and constructs the matching
 * binding implementation. getLayoutId goes the other way, from a tag string back to a resource id,
 * and convertBrIdToString looks up bindable property names. Every lookup reads static tables that
 * are filled once in static initializers and never changed after, so the calls can come in any
 * order. collectDependencies returns two further mappers for the library to consult for layouts
 * outside this module.
 */
package com.cyvofen.client.friend;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.client.friend.binding.ActivityUnifiedFragmentBindingImpl;
import com.cyvofen.client.friend.binding.NotificationActivityPortraitBindingImpl;
import com.cyvofen.client.friend.binding.SearchActivityPortraitBindingImpl;
import com.cyvofen.client.friend.binding.SearchResultActivityPortraitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ID_UNIFIED_FRAGMENT = 1;

  private static final int LAYOUT_ID_NOTIFICATION_PORTRAIT = 2;

  private static final int LAYOUT_ID_SEARCH_PORTRAIT = 3;

  private static final int LAYOUT_ID_SEARCH_RESULT_PORTRAIT = 4;

  /**
   * Keys are R.layout resource ids and values are the internal codes 1 to 4. A key that is not
   * present reads back as 0, which getDataBinder treats as "not one of these four layouts".
   */
  private static final SparseIntArray LAYOUT_IDS_BY_CODE = new SparseIntArray(4);

  static {
    LAYOUT_IDS_BY_CODE.put(R.layout.friend_activity_unified_fragment, LAYOUT_ID_UNIFIED_FRAGMENT);
    LAYOUT_IDS_BY_CODE.put(R.layout.friend_notification_activity_portrait, LAYOUT_ID_NOTIFICATION_PORTRAIT);
    LAYOUT_IDS_BY_CODE.put(R.layout.friend_search_activity_portrait, LAYOUT_ID_SEARCH_PORTRAIT);
    LAYOUT_IDS_BY_CODE.put(R.layout.friend_search_result_activity_portrait, LAYOUT_ID_SEARCH_RESULT_PORTRAIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.friend_search_activity_portrait gives 3. Any other layout id gives 0,
    // skips the whole block and returns null.
    int localizedLayoutId = LAYOUT_IDS_BY_CODE.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read before the switch because every case checks it, and an untagged root
      // cannot be matched to a layout name.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_ID_UNIFIED_FRAGMENT: {
          // The tag must match exactly, including the _0 suffix. A root tagged for some other
          // layout fails here with IllegalArgumentException instead of binding the wrong views.
          if ("layout/friend_activity_unified_fragment_0".equals(tag)) {
            return new ActivityUnifiedFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friend_activity_unified_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_NOTIFICATION_PORTRAIT: {
          if ("layout/friend_notification_activity_portrait_0".equals(tag)) {
            return new NotificationActivityPortraitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friend_notification_activity_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_SEARCH_PORTRAIT: {
          if ("layout/friend_search_activity_portrait_0".equals(tag)) {
            return new SearchActivityPortraitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friend_search_activity_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_SEARCH_RESULT_PORTRAIT: {
          if ("layout/friend_search_result_activity_portrait_0".equals(tag)) {
            return new SearchResultActivityPortraitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friend_search_result_activity_portrait is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not recognise the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS_BY_CODE.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, the same "unknown" value that the
    // layout codes use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 14, because SparseArray.get returns null for a missing
    // key.
    String tmpVal = BrIds.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyvofen.client.business.DataBinderMapperImpl());
    return result;
  }

  private static class BrIds {
    /**
     * Maps bindable property ids to their names. Id 0 is "_all", the catch-all id that the library
     * uses for a change to every property.
     */
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(16);
    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "showBack");
      BR_NAMES.put(2, "rightIcon");
      BR_NAMES.put(3, "showClose");
      BR_NAMES.put(4, "viewmodel");
      BR_NAMES.put(5, "rightTitleColor");
      BR_NAMES.put(6, "title");
      BR_NAMES.put(7, "showRight");
      BR_NAMES.put(8, "whiteMode");
      BR_NAMES.put(9, "showDivider");
      BR_NAMES.put(10, "bgColor");
      BR_NAMES.put(11, "rightTitle");
      BR_NAMES.put(12, "stopOnclick");
      BR_NAMES.put(13, "backOnclick");
      BR_NAMES.put(14, "rightOnclick");
    }
  }

  private static class LayoutIds {
    /**
     * Each tag maps to the resource id that LAYOUT_IDS_BY_CODE lists under the same layout name,
     * so getLayoutId and getDataBinder cover the same four layouts.
     */
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(4);
    static {
      LAYOUT_IDS_BY_TAG.put("layout/friend_activity_unified_fragment_0", R.layout.friend_activity_unified_fragment);
      LAYOUT_IDS_BY_TAG.put("layout/friend_notification_activity_portrait_0", R.layout.friend_notification_activity_portrait);
      LAYOUT_IDS_BY_TAG.put("layout/friend_search_activity_portrait_0", R.layout.friend_search_activity_portrait);
      LAYOUT_IDS_BY_TAG.put("layout/friend_search_result_activity_portrait_0", R.layout.friend_search_result_activity_portrait);
    }
  }
}
