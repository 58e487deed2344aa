/*
 * Maps this module's layout resources to their binding classes, so the data binding library can
 * build a binding for an inflated view. A layout resource id is turned into a local constant
 * through LAYOUT_IDS. The view's tag is then compared with the tag string expected for that
 * layout, and the matching binding class is constructed. getLayoutId runs the reverse lookup from
 * tag to resource id through LayoutIdsByTag. convertBrIdToString turns a property id into its name
 * through PropertyNames. collectDependencies returns the base adapters library mapper as this
 * mapper's one dependency.
 */
package com.cyvofen.client.business;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.client.business.databinding.ActionBarBinding;
import com.cyvofen.client.business.databinding.BczLoadingViewBinding;
import com.cyvofen.client.business.databinding.BczToastBinding;
import com.cyvofen.client.business.databinding.BczToastImgBinding;
import com.cyvofen.client.business.databinding.DialogDatePickerBindingImpl;
import com.cyvofen.client.business.databinding.DialogDoubleButtonBindingImpl;
import com.cyvofen.client.business.databinding.DialogSingleButtonBindingImpl;
import com.cyvofen.client.business.databinding.DialogTripleButtonBindingImpl;
import com.cyvofen.client.business.databinding.ImageDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 11 with no gaps, and none may be 0, because 0 is what the lookup
   * returns for a layout it does not know.
   */
  private static final int LAYOUT_ACTIONBARBASIC = 1;

  private static final int LAYOUT_ACTIVITYBCZWEB = 2;

  private static final int LAYOUT_BCZDIALOGBASE = 3;

  private static final int LAYOUT_BCZDIALOGBUTTONDOUBLE = 4;

  private static final int LAYOUT_BCZDIALOGBUTTONSINGLE = 5;

  private static final int LAYOUT_BCZDIALOGBUTTONTRIPLE = 6;

  private static final int LAYOUT_BCZDIALOGDATEPICKUP = 7;

  private static final int LAYOUT_BCZIMGDIALOG = 8;

  private static final int LAYOUT_BCZLOADINGVIEW = 9;

  private static final int LAYOUT_BCZTOAST = 10;

  private static final int LAYOUT_BCZTOASTIMG = 11;

  /**
   * Keys are R.layout ids and values are the local constants; the capacity of 11 matches the
   * eleven entries put below.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

  static {
    // A layout added here also needs a case in getDataBinder and an entry in LayoutIdsByTag;
    // without the case, the switch falls through and null is returned.
    LAYOUT_IDS.put(R.layout.action_bar_basic, LAYOUT_ACTIONBARBASIC);
    LAYOUT_IDS.put(R.layout.activity_bcz_web, LAYOUT_ACTIVITYBCZWEB);
    LAYOUT_IDS.put(R.layout.bcz_dialog_base, LAYOUT_BCZDIALOGBASE);
    LAYOUT_IDS.put(R.layout.bcz_dialog_button_double, LAYOUT_BCZDIALOGBUTTONDOUBLE);
    LAYOUT_IDS.put(R.layout.bcz_dialog_button_single, LAYOUT_BCZDIALOGBUTTONSINGLE);
    LAYOUT_IDS.put(R.layout.bcz_dialog_button_triple, LAYOUT_BCZDIALOGBUTTONTRIPLE);
    LAYOUT_IDS.put(R.layout.bcz_dialog_date_pick_up, LAYOUT_BCZDIALOGDATEPICKUP);
    LAYOUT_IDS.put(R.layout.bcz_img_dialog, LAYOUT_BCZIMGDIALOG);
    LAYOUT_IDS.put(R.layout.bcz_loading_view, LAYOUT_BCZLOADINGVIEW);
    LAYOUT_IDS.put(R.layout.bcz_toast, LAYOUT_BCZTOAST);
    LAYOUT_IDS.put(R.layout.bcz_toast_img, LAYOUT_BCZTOASTIMG);
  }

  /**
   * Returns null for layouts not in LAYOUT_IDS. Throws RuntimeException for an untagged view of a
   * known layout, and IllegalArgumentException when the tag is not the expected one. Example:
   * R.layout.bcz_toast maps to local id 10, and a view tagged "layout/bcz_toast_0" yields a
   * BczToastBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Layouts from other modules map to 0 here and go straight to the null return without a tag
    // check.
    if(localizedLayoutId > 0) {
      // Each case compares a fixed String with equals against this tag, so a tag that is not an
      // equal String also ends in the IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARBASIC: {
          if ("layout/action_bar_basic_0".equals(tag)) {
            return new ActionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBCZWEB: {
          if ("layout/activity_bcz_web_0".equals(tag)) {
            return new com.cyvofen.client.business.databinding.ActivityBczWebBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bcz_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZDIALOGBASE: {
          if ("layout/bcz_dialog_base_0".equals(tag)) {
            return new com.cyvofen.client.business.databinding.DialogTitledBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZDIALOGBUTTONDOUBLE: {
          if ("layout/bcz_dialog_button_double_0".equals(tag)) {
            return new DialogDoubleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_dialog_button_double is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZDIALOGBUTTONSINGLE: {
          if ("layout/bcz_dialog_button_single_0".equals(tag)) {
            return new DialogSingleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_dialog_button_single is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZDIALOGBUTTONTRIPLE: {
          if ("layout/bcz_dialog_button_triple_0".equals(tag)) {
            return new DialogTripleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_dialog_button_triple is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZDIALOGDATEPICKUP: {
          if ("layout/bcz_dialog_date_pick_up_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_dialog_date_pick_up is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZIMGDIALOG: {
          if ("layout/bcz_img_dialog_0".equals(tag)) {
            return new ImageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_img_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZLOADINGVIEW: {
          if ("layout/bcz_loading_view_0".equals(tag)) {
            return new BczLoadingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZTOAST: {
          if ("layout/bcz_toast_0".equals(tag)) {
            return new BczToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_BCZTOASTIMG: {
          if ("layout/bcz_toast_img_0".equals(tag)) {
            return new BczToastImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bcz_toast_img is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from LAYOUT_IDS or one whose local id has no case.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array, and checks only views[0] for a tag when the layout is known. Otherwise it returns null,
   * since no layout here is built from a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(LAYOUT_IDS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, returning 0 for a null or unknown tag; for example,
   * "layout/bcz_toast_img_0" gives R.layout.bcz_toast_img.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdsByTag.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 14, as SparseArray.get does for an absent key.
   */
  @Override
  public String convertBrIdToString(int id) {
    return PropertyNames.names.get(id);
  }

  /**
   * Lists the base adapters mapper as this mapper's only dependency, so it is consulted alongside
   * this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property id to name table; id 0, "_all", stands for every property at once, and ids 1 to 14
   * name the bindable fields the layouts use.
   */
  private static class PropertyNames {
    static final SparseArray<String> names = new SparseArray<String>(16);
    static {

      names.put(0, "_all");
      names.put(1, "showBack");
      names.put(2, "rightIcon");
      names.put(3, "showClose");
      names.put(4, "viewmodel");
      names.put(5, "rightTitleColor");
      names.put(6, "title");
      names.put(7, "showRight");
      names.put(8, "whiteMode");
      names.put(9, "showDivider");
      names.put(10, "bgColor");
      names.put(11, "rightTitle");
      names.put(12, "stopOnclick");
      names.put(13, "backOnclick");
      names.put(14, "rightOnclick");
    }
  }

  /**
   * The map sits in a nested class, so it is filled on the first call to getLayoutId rather than
   * when the mapper class loads.
   */
  private static class LayoutIdsByTag {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(11);
    static {
      layoutIdsByTag.put("layout/action_bar_basic_0", com.cyvofen.client.business.R.layout.action_bar_basic);
      layoutIdsByTag.put("layout/activity_bcz_web_0", com.cyvofen.client.business.R.layout.activity_bcz_web);
      layoutIdsByTag.put("layout/bcz_dialog_base_0", com.cyvofen.client.business.R.layout.bcz_dialog_base);
      layoutIdsByTag.put("layout/bcz_dialog_button_double_0", com.cyvofen.client.business.R.layout.bcz_dialog_button_double);
      layoutIdsByTag.put("layout/bcz_dialog_button_single_0", com.cyvofen.client.business.R.layout.bcz_dialog_button_single);
      layoutIdsByTag.put("layout/bcz_dialog_button_triple_0", com.cyvofen.client.business.R.layout.bcz_dialog_button_triple);
      layoutIdsByTag.put("layout/bcz_dialog_date_pick_up_0", com.cyvofen.client.business.R.layout.bcz_dialog_date_pick_up);
      layoutIdsByTag.put("layout/bcz_img_dialog_0", com.cyvofen.client.business.R.layout.bcz_img_dialog);
      layoutIdsByTag.put("layout/bcz_loading_view_0", com.cyvofen.client.business.R.layout.bcz_loading_view);
      layoutIdsByTag.put("layout/bcz_toast_0", com.cyvofen.client.business.R.layout.bcz_toast);
      layoutIdsByTag.put("layout/bcz_toast_img_0", com.cyvofen.client.business.R.layout.bcz_toast_img);
    }
  }
}
