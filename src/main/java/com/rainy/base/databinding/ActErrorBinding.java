/*
 * Typed holder for the act_error layout: a logo image, root layout, app name text and error text,
 * plus one bindable AboutVM variable. The static inflate and bind overloads all route to
 * ViewDataBinding with R.layout.act_error. The concrete subclass implements setAboutVM and turns
 * the variable's LiveData into view updates.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.base.view.vm.AboutVM;

public abstract class ActErrorBinding extends ViewDataBinding {
  @Nullable
  public AboutVM getAboutVM() {
    return aboutVM;
  }

  /**
   * Implementations must store the value in aboutVM and schedule a rebind.
   */
  public abstract void setAboutVM(@Nullable AboutVM aboutVM);


  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Marked bindable so that property-change listeners are told when it changes through setAboutVM.
   */
  @Bindable
  public AboutVM aboutVM;

  /**
   * Stores the four resolved views; aboutVM stays null until set.
   */
  public ActErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, LinearLayout rootLayout, AppCompatTextView appNameText,
      AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.appNameText = appNameText;
    this.errorText = errorText;
  }

  @NonNull
  public static ActErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActErrorBinding>inflateInternal(inflater, R.layout.act_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the result is unattached.
    return ViewDataBinding.<ActErrorBinding>inflateInternal(inflater, R.layout.act_error, null, false, component);
  }

  public static ActErrorBinding bind(@NonNull View view) {
    // Default-component variant of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from act_error.
    return (ActErrorBinding)bind(component, view, R.layout.act_error);
  }
}
