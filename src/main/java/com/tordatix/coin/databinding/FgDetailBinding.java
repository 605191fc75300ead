/*
 * Declares the typed binding for the fg_detail layout. It holds final references to one linear
 * layout and three text views, which a subclass passes up through the constructor after mapping
 * the inflated tree. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fg_detail, and the bind overloads cast what the library returns for an existing view.
 * The forms without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class FgDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The views must already be resolved from the inflated layout; _localFieldCount tells the base
   * class how many observable fields the concrete binding tracks.
   */
  public FgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearLayout, AppCompatTextView descText, AppCompatTextView infoText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.descText = descText;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @NonNull
  public static FgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<FgDetailBinding>inflateInternal(inflater, R.layout.fg_detail, null, false, component);
  }

  @NonNull
  public static FgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgDetailBinding>inflateInternal(inflater, R.layout.fg_detail, root, attachToRoot, component);
  }

  public static FgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fg_detail layout id and casts the result to this type.
    return (FgDetailBinding)bind(component, view, R.layout.fg_detail);
  }
}
