/*
 * Typed holder for the act_query_vip layout: an action bar, a container, two setting rows and
 * three description texts. All static inflate and bind overloads end in ViewDataBinding with
 * R.layout.act_query_vip. The concrete subclass supplies the resolved views and their fixed
 * values.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

public abstract class ActQueryVipBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final SettingItem settingCheckType;

  @NonNull
  public final AppCompatTextView vipAccountDesc;

  @NonNull
  public final SettingItem settingLogin;

  @NonNull
  public final AppCompatTextView loginDesc;

  @NonNull
  public final AppCompatTextView noFixText;

  /**
   * Stores seven views resolved by the subclass, in the order the constructor declares them. The
   * local field count sizes the observable slots.
   */
  public ActQueryVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, LinearLayoutCompat container, SettingItem settingCheckType,
      AppCompatTextView vipAccountDesc, SettingItem settingLogin, AppCompatTextView loginDesc,
      AppCompatTextView noFixText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
    this.settingCheckType = settingCheckType;
    this.vipAccountDesc = vipAccountDesc;
    this.settingLogin = settingLogin;
    this.loginDesc = loginDesc;
    this.noFixText = noFixText;
  }

  @NonNull
  public static ActQueryVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut to the detached two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActQueryVipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root only contributes layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActQueryVipBinding>inflateInternal(inflater, R.layout.act_query_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActQueryVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActQueryVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the view is returned without a parent.
    return ViewDataBinding.<ActQueryVipBinding>inflateInternal(inflater, R.layout.act_query_vip, null, false, component);
  }

  public static ActQueryVipBinding bind(@NonNull View view) {
    // Default-component variant of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActQueryVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from act_query_vip.
    return (ActQueryVipBinding)bind(component, view, R.layout.act_query_vip);
  }
}
