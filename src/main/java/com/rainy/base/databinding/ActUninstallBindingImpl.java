/*
 * Maps act_uninstall into a two-slot array and passes only slot 1, the button, to
 * ActUninstallBinding; slot 0, the root, gets no field.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rainy.base.R;

public class ActUninstallBindingImpl extends ActUninstallBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // btn_uninstall is looked up by id and lands in slot 1, the one the constructor reads.
    sViewsWithIds.put(R.id.btn_uninstall, 1);
  }

  public ActUninstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ActUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // Ties this binding to the root view so it can be fetched from it.
    setRootTag(root);
  }
}
