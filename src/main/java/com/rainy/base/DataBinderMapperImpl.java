/*
 * Maps layout ids and root-view tags to binding objects for the ten layouts registered here, as an
 * androidx data binding mapper. getDataBinder turns a layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding class. getLayoutId goes the other way,
 * from a tag string back to the layout id, through InnerLayoutIdLookup. convertBrIdToString
 * resolves numeric property ids to names through InnerBrLookup, and all three tables are static
 * and filled once in static initializers.
 */
package com.rainy.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.databinding.ActDevBindingImpl;
import com.rainy.base.databinding.ActEmailMeBindingImpl;
import com.rainy.base.databinding.ActErrorBindingImpl;
import com.rainy.base.databinding.ActQueryVipBindingImpl;
import com.rainy.base.databinding.ActUninstallBindingImpl;
import com.rainy.base.databinding.ActVpnBindingImpl;
import com.rainy.base.databinding.DialogCommonBottomBindingImpl;
import com.rainy.base.databinding.DialogLoadingBindingImpl;
import com.rainy.base.databinding.DialogPrivacyBindingImpl;
import com.rainy.base.databinding.DialogTuikuanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here" in getDataBinder.
   */
  public static final int LAYOUT_ACTDEV = 1;

  public static final int LAYOUT_ACTEMAILME = 2;

  public static final int LAYOUT_ACTERROR = 3;

  public static final int LAYOUT_ACTQUERYVIP = 4;

  public static final int LAYOUT_ACTTAOBAO = 5;

  public static final int LAYOUT_ACTUNINSTALL = 6;

  public static final int LAYOUT_ACTVPN = 7;

  public static final int LAYOUT_DIALOGCOMMONBOTTOM = 8;

  public static final int LAYOUT_DIALOGFEEDTYPE = 9;

  public static final int LAYOUT_DIALOGLOADING = 10;

  public static final int LAYOUT_DIALOGPRIVACY = 11;

  public static final int LAYOUT_DIALOGPRIVACYKLY = 12;

  public static final int LAYOUT_DIALOGQUESTIONNAIRE = 13;

  public static final int LAYOUT_DIALOGTUIKUAN = 14;

  public static final int LAYOUT_FGABOUT = 15;

  public static final int LAYOUT_FGFEED = 16;

  public static final int LAYOUT_ITEMADRYBANNER = 17;

  public static final int LAYOUT_ITEMADRYNATIVE = 18;

  public static final int LAYOUT_ITEMFEEDREFRESH = 19;

  public static final int LAYOUT_ITEMFEEDTYPE = 20;

  public static final int LAYOUT_ITEMTAOBAO = 21;

  /**
   * Keyed by R.layout id, valued by the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Only these ten layouts are registered, and a layout id absent from this table makes
    // getDataBinder return null. Adding a layout needs an entry here, a case in the switch and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_dev, LAYOUT_ACTDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_email_me, LAYOUT_ACTEMAILME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_error, LAYOUT_ACTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_query_vip, LAYOUT_ACTQUERYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_uninstall, LAYOUT_ACTUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_vpn, LAYOUT_ACTVPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom, LAYOUT_DIALOGCOMMONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tuikuan, LAYOUT_DIALOGTUIKUAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.act_vpn maps to 7 and reaches the LAYOUT_ACTVPN case. An unregistered
    // id gives 0, skips the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required because the tag names the layout and its variant suffix, so a
      // missing tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTDEV: {
          // Calling equals on the literal rather than on tag means a tag of any non-String type
          // just fails the comparison and reaches the IllegalArgumentException below, with no cast
          // needed.
          if ("layout/act_dev_0".equals(tag)) {
            return new ActDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEMAILME: {
          if ("layout/act_email_me_0".equals(tag)) {
            return new ActEmailMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_email_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTERROR: {
          if ("layout/act_error_0".equals(tag)) {
            return new ActErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQUERYVIP: {
          if ("layout/act_query_vip_0".equals(tag)) {
            return new ActQueryVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_query_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUNINSTALL: {
          if ("layout/act_uninstall_0".equals(tag)) {
            return new ActUninstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVPN: {
          if ("layout/act_vpn_0".equals(tag)) {
            return new ActVpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONBOTTOM: {
          if ("layout/dialog_common_bottom_0".equals(tag)) {
            return new DialogCommonBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTUIKUAN: {
          if ("layout/dialog_tuikuan_0".equals(tag)) {
            return new DialogTuikuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tuikuan is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map. An unknown tag also yields 0 because the map
    // returns null for it. For example, "layout/dialog_loading_0" yields R.layout.dialog_loading.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so any id outside 0 to 22 gives null.
    // For example, 21 gives "userVM" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new empty list is built on each call, so no other mappers are reported as dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    return result;
  }

  /**
   * Ids run contiguously from 0 to 22, matching the initial capacity of 23. The names are the
   * bindable property names returned by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adRyBanner");
      sKeys.put(2, "adRyNative");
      sKeys.put(3, "color");
      sKeys.put(4, "descColor");
      sKeys.put(5, "detail");
      sKeys.put(6, "feedDto");
      sKeys.put(7, "goneImage");
      sKeys.put(8, "goneRight");
      sKeys.put(9, "icon");
      sKeys.put(10, "icon_next");
      sKeys.put(11, "info");
      sKeys.put(12, "isGone");
      sKeys.put(13, "isSelect");
      sKeys.put(14, "item");
      sKeys.put(15, "lineColor");
      sKeys.put(16, "res");
      sKeys.put(17, "ryTaobao");
      sKeys.put(18, "taobaoBean");
      sKeys.put(19, "title");
      sKeys.put(20, "titleColor");
      sKeys.put(21, "userVM");
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Each key must match, character for character, the literal tag that getDataBinder compares
   * against for the same layout, so that getLayoutId and getDataBinder agree. The ten entries
   * mirror the ten registered in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/act_dev_0", com.rainy.base.R.layout.act_dev);
      sKeys.put("layout/act_email_me_0", com.rainy.base.R.layout.act_email_me);
      sKeys.put("layout/act_error_0", com.rainy.base.R.layout.act_error);
      sKeys.put("layout/act_query_vip_0", com.rainy.base.R.layout.act_query_vip);
      sKeys.put("layout/act_uninstall_0", com.rainy.base.R.layout.act_uninstall);
      sKeys.put("layout/act_vpn_0", com.rainy.base.R.layout.act_vpn);
      sKeys.put("layout/dialog_common_bottom_0", com.rainy.base.R.layout.dialog_common_bottom);
      sKeys.put("layout/dialog_loading_0", com.rainy.base.R.layout.dialog_loading);
      sKeys.put("layout/dialog_privacy_0", com.rainy.base.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_tuikuan_0", com.rainy.base.R.layout.dialog_tuikuan);
    }
  }
}
