/*
 * Maps dialog_loading into three slots and passes slots 1 and 2, the spinner and the text, to
 * DialogLoadingBinding; slot 0, the root, has no field.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rainy.base.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // progress_loading goes to slot 1 and tv_loading to slot 2, the order in which the constructor
    // casts them.
    sViewsWithIds.put(R.id.progress_loading, 1);
    sViewsWithIds.put(R.id.tv_loading, 2);
  }

  public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        , (TextView) bindings[2]
        );
    // Lets the binding be found again from its root view.
    setRootTag(root);
  }
}
