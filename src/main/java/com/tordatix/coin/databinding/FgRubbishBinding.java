/*
 * Declares the typed binding for the fg_rubbish layout, exposing the search edit text and the view
 * pager plus a bindable RyRubbishVM slot. Reading goes through getViewModel, while writing is left
 * to the abstract setViewModel, so the concrete class can mark the binding dirty and schedule a
 * rebind. The inflate and bind overloads resolve R.layout.fg_rubbish through ViewDataBinding and
 * use the default component when none is given.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.RyRubbishVM;

public abstract class FgRubbishBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until setViewModel is called; the concrete executeBindings treats null as no list
   * data and no callbacks.
   */
  @Bindable
  public RyRubbishVM mViewModel;

  public FgRubbishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchEdit, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.viewPager = viewPager;
  }

  @Nullable
  public RyRubbishVM getViewModel() {
    return mViewModel;
  }

  /**
   * Assigning mViewModel directly would skip the dirty bit and the rebind request that the shown
   * implementation performs.
   */
  public abstract void setViewModel(@Nullable RyRubbishVM viewModel);

  @NonNull
  public static FgRubbishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false: the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<FgRubbishBinding>inflateInternal(inflater, R.layout.fg_rubbish, null, false, component);
  }

  @NonNull
  public static FgRubbishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgRubbishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgRubbishBinding>inflateInternal(inflater, R.layout.fg_rubbish, root, attachToRoot, component);
  }

  public static FgRubbishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgRubbishBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgRubbishBinding)bind(component, view, R.layout.fg_rubbish);
  }
}
