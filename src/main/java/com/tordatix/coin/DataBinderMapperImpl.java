/*
 * Maps Android layout resource ids and root-view tags to the generated data binding classes for
 * ten layouts. getDataBinder turns a resource id into a local constant from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag string, and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id through InnerLayoutIdLookup.
 * convertBrIdToString turns binding variable ids into names through InnerBrLookup.
 * collectDependencies returns one further mapper from the com.rainy.base package. All three tables
 * are filled in static initializers when their class loads.
 */
package com.tordatix.coin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.databinding.ActFirstBindingImpl;
import com.tordatix.coin.databinding.ActMainBindingImpl;
import com.tordatix.coin.databinding.ActSplashBindingImpl;
import com.tordatix.coin.databinding.DialogInfoBindingImpl;
import com.tordatix.coin.databinding.FgAsrBindingImpl;
import com.tordatix.coin.databinding.FgDetailBindingImpl;
import com.tordatix.coin.databinding.FgRubbishBindingImpl;
import com.tordatix.coin.databinding.FgSettingBindingImpl;
import com.tordatix.coin.databinding.ItemFirstBindingImpl;
import com.tordatix.coin.databinding.ItemRubbishBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * has to mean "layout not handled here".
   */
  public static final int LAYOUT_ACTFIRST = 1;

  public static final int LAYOUT_ACTMAIN = 2;

  public static final int LAYOUT_ACTSPLASH = 3;

  public static final int LAYOUT_DIALOGINFO = 4;

  public static final int LAYOUT_FGASR = 5;

  public static final int LAYOUT_FGDETAIL = 6;

  public static final int LAYOUT_FGRUBBISH = 7;

  public static final int LAYOUT_FGSETTING = 8;

  public static final int LAYOUT_ITEMFIRST = 9;

  public static final int LAYOUT_ITEMRUBBISH = 10;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The 10 is only an
   * initial capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_first, LAYOUT_ACTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_asr, LAYOUT_FGASR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_detail, LAYOUT_FGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_rubbish, LAYOUT_FGRUBBISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_setting, LAYOUT_FGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first, LAYOUT_ITEMFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rubbish, LAYOUT_ITEMRUBBISH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which skips the switch and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be exactly the "layout/<name>_0" string for that layout. A null tag throws a
      // RuntimeException, and any other string throws an IllegalArgumentException naming the
      // received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, R.layout.fg_asr maps to 5. That reaches the LAYOUT_FGASR case, and a tag of
        // "layout/fg_asr_0" returns a new FgAsrBindingImpl.
        case  LAYOUT_ACTFIRST: {
          if ("layout/act_first_0".equals(tag)) {
            return new ActFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FGASR: {
          if ("layout/fg_asr_0".equals(tag)) {
            return new FgAsrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_asr is invalid. Received: " + tag);
        }
        case  LAYOUT_FGDETAIL: {
          if ("layout/fg_detail_0".equals(tag)) {
            return new FgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRUBBISH: {
          if ("layout/fg_rubbish_0".equals(tag)) {
            return new FgRubbishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rubbish is invalid. Received: " + tag);
        }
        case  LAYOUT_FGSETTING: {
          if ("layout/fg_setting_0".equals(tag)) {
            return new FgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIRST: {
          if ("layout/item_first_0".equals(tag)) {
            return new ItemFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRUBBISH: {
          if ("layout/item_rubbish_0".equals(tag)) {
            return new ItemRubbishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rubbish is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a null tag throws. No binding
    // is constructed, so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Checking tmpVal for null before unboxing avoids a
    // NullPointerException on a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, and that null is returned
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 15 is only an initial capacity. The list holds exactly one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new com.rainy.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids run from 0 to 29 with no gaps, and 0 maps to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      sKeys.put(1, "Recommend");
      sKeys.put(2, "RyRubbishVM");
      sKeys.put(3, "RyRubbishVMDialog");
      // SparseArray keeps its keys sorted, so putting 0 after 1 to 3 leaves lookups unaffected.
      sKeys.put(0, "_all");
      sKeys.put(4, "adRyBanner");
      sKeys.put(5, "adRyNative");
      sKeys.put(6, "color");
      sKeys.put(7, "descColor");
      sKeys.put(8, "detail");
      sKeys.put(9, "feedDto");
      sKeys.put(10, "goneImage");
      sKeys.put(11, "goneRight");
      sKeys.put(12, "icon");
      sKeys.put(13, "icon_next");
      sKeys.put(14, "info");
      sKeys.put(15, "isGone");
      sKeys.put(16, "isSelect");
      sKeys.put(17, "item");
      sKeys.put(18, "lineColor");
      sKeys.put(19, "res");
      sKeys.put(20, "ryPriceVM");
      sKeys.put(21, "rySign");
      sKeys.put(22, "ryTaobao");
      sKeys.put(23, "signNormal");
      sKeys.put(24, "signVipDto");
      sKeys.put(25, "taobaoBean");
      sKeys.put(26, "title");
      sKeys.put(27, "titleColor");
      sKeys.put(28, "userVM");
      sKeys.put(29, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must be the same tag strings that getDataBinder compares against. A layout whose
     * tag differs here would get a non-zero id from getLayoutId but then fail the tag check in
     * getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/act_first_0", R.layout.act_first);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/fg_asr_0", R.layout.fg_asr);
      sKeys.put("layout/fg_detail_0", R.layout.fg_detail);
      sKeys.put("layout/fg_rubbish_0", R.layout.fg_rubbish);
      sKeys.put("layout/fg_setting_0", R.layout.fg_setting);
      sKeys.put("layout/item_first_0", R.layout.item_first);
      sKeys.put("layout/item_rubbish_0", R.layout.item_rubbish);
    }
  }
}
