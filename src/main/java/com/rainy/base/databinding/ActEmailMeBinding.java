/*
 * Typed holder for the act_email_me layout: an action bar, a container and three setting rows.
 * Callers obtain an instance only through the static inflate and bind overloads, which all funnel
 * into ViewDataBinding with R.layout.act_email_me. The concrete subclass supplies the views and
 * the binding logic.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

public abstract class ActEmailMeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final SettingItem settingFeatureError;

  @NonNull
  public final SettingItem settingRefund;

  @NonNull
  public final SettingItem settingMemberStatus;

  /**
   * Views arrive already resolved from the inflated hierarchy and are stored once.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  public ActEmailMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, LinearLayoutCompat container, SettingItem settingFeatureError,
      SettingItem settingRefund, SettingItem settingMemberStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
    this.settingFeatureError = settingFeatureError;
    this.settingRefund = settingRefund;
    this.settingMemberStatus = settingMemberStatus;
  }

  @NonNull
  public static ActEmailMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and delegates to the two-argument form, which inflates
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmailMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view
    // hierarchy is not added to it.
    return ViewDataBinding.<ActEmailMeBinding>inflateInternal(inflater, R.layout.act_email_me, root, attachToRoot, component);
  }

  @NonNull
  public static ActEmailMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmailMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent.
    return ViewDataBinding.<ActEmailMeBinding>inflateInternal(inflater, R.layout.act_email_me, null, false, component);
  }

  public static ActEmailMeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEmailMeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from act_email_me; a view from another layout would
    // not yield this type.
    return (ActEmailMeBinding)bind(component, view, R.layout.act_email_me);
  }
}
