/*
 * Declares the typed views and the bindable Recommend variable of the item_rubbish layout, plus
 * static factories that inflate or wrap that layout. Overloads without a component forward the
 * default data binding component to deprecated ones, which call inflateInternal or bind with
 * R.layout.item_rubbish. The item is set through the abstract setRecommend, which
 * ItemRubbishBindingImpl implements to store mRecommend and schedule a rebind. getRecommend reads
 * that field back unchanged.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.data.bean.Recommend;

public abstract class ItemRubbishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Null until setRecommend runs. The subclass reads it on every rebind to fill the text views.
   */
  @Bindable
  public Recommend mRecommend;

  public ItemRubbishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgType, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.nameText = nameText;
  }

  /**
   * Implementations store the value in mRecommend and request a rebind. Null is accepted and leads
   * to both texts being set from null values at the next rebind.
   */
  public abstract void setRecommend(@Nullable Recommend recommend);

  @Nullable
  public Recommend getRecommend() {
    return mRecommend;
  }

  @NonNull
  public static ItemRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated root is added to root; with false, it only borrows
    // root's layout parameters.
    return ViewDataBinding.<ItemRubbishBinding>inflateInternal(inflater, R.layout.item_rubbish, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRubbishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root gets no container layout parameters.
    return ViewDataBinding.<ItemRubbishBinding>inflateInternal(inflater, R.layout.item_rubbish, null, false, bindingComponent);
  }

  public static ItemRubbishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRubbishBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Use this when the view was already inflated from item_rubbish elsewhere.
    return (ItemRubbishBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_rubbish);
  }
}
