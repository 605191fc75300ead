/*
 * Holds the loading dialog's spinner and text as final fields; DialogLoadingBindingImpl passes
 * both in once from the mapped layout, so both are set before any caller gets the binding.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_loading: the loading dialog's spinner and text.
 */
public abstract class DialogLoadingBinding extends StaticBinding {
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvLoading;

  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressLoading, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoading = progressLoading;
    this.tvLoading = tvLoading;
  }
}
