/*
 * Declares the typed binding for the fg_setting layout, keeping references to the adBanner
 * FrameLayout, the adNative ScrollView and the version setting row, plus a bindable MeVM. The
 * concrete class supplies setViewModel and wires click handling to that model, while this class
 * only stores and returns it. The static inflate overloads resolve R.layout.fg_setting through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.MeVM;
import com.tordatix.ui.view.SettingItem;

public abstract class FgSettingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final ScrollView adNative;

  @NonNull
  public final SettingItem versionItem;

  /**
   * The concrete click handlers read this field at click time, so replacing it redirects later
   * clicks; while it is null every click is ignored.
   */
  @Bindable
  public MeVM mViewModel;

  public FgSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adBanner, ScrollView adNative, SettingItem versionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.adNative = adNative;
    this.versionItem = versionItem;
  }

  @Nullable
  public MeVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MeVM viewModel);

  @NonNull
  public static FgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgSettingBinding>inflateInternal(inflater, R.layout.fg_setting, null, false, component);
  }

  @NonNull
  public static FgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the other overloads, but a non-null root with attachToRoot true adds the
    // layout to that parent.
    return ViewDataBinding.<FgSettingBinding>inflateInternal(inflater, R.layout.fg_setting, root, attachToRoot, component);
  }

  public static FgSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgSettingBinding)bind(component, view, R.layout.fg_setting);
  }
}
