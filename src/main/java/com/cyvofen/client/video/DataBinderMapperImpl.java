/*
 * Data binding mapper for this module, which has a single layout, activity_word_tv. A layout id is
 * first turned into a small internal id, the root view's tag is checked, and then the concrete
 * binding class is built. It also turns a tag string back into a layout id and a property id into
 * its name, and it returns the mappers of the two modules this one depends on.
 */
package com.cyvofen.client.video;

import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * The internal id starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYWORDTV = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvofen.client.video.R.layout.activity_word_tv, LAYOUT_ACTIVITYWORDTV);
  }

  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag written on the layout's root is required; a view inflated without it fails here
      // with a RuntimeException.
      if(tag == null) throw new RuntimeException("view must have a tag");
      if (localizedLayoutId == LAYOUT_ACTIVITYWORDTV) {
        // The tag must equal the exact string that LayoutIds also uses as its key; any other tag
        // is rejected with IllegalArgumentException.
        if (!"layout/activity_word_tv_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_word_tv is invalid. Received: " + tag);
        }
        return new com.cyvofen.client.video.databinding.ActivityWordTvBindingImpl(bindingComponent, view);
      }
    }
    // Layout ids that are not registered in the lookup table give null.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag, and then falls through to
    // return null.
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIds.layoutIdByTag.get(tag);
    return layoutId == null ? 0 : layoutId;
  }
  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 14 give null, since SparseArray.get returns null for a missing key.
    return BrIds.nameById.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> toAdd = new ArrayList<DataBinderMapper>(2);
    toAdd.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    toAdd.add(new com.cyvofen.client.business.DataBinderMapperImpl());
    return toAdd;
  }

  private static class BrIds {
    /**
     * Ids 0 through 14 each map to one property name, and 0 is the "_all" entry.
     */
    static final SparseArray<String> nameById = new SparseArray<String>(16);
    static {
      nameById.put(0, "_all");
      nameById.put(1, "showBack");
      nameById.put(2, "rightIcon");
      nameById.put(3, "showClose");
      nameById.put(4, "viewmodel");
      nameById.put(5, "rightTitleColor");
      nameById.put(6, "title");
      nameById.put(7, "showRight");
      nameById.put(8, "whiteMode");
      nameById.put(9, "showDivider");
      nameById.put(10, "bgColor");
      nameById.put(11, "rightTitle");
      nameById.put(12, "stopOnclick");
      nameById.put(13, "backOnclick");
      nameById.put(14, "rightOnclick");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdByTag.put("layout/activity_word_tv_0", com.cyvofen.client.video.R.layout.activity_word_tv);
    }
  }
}
