/*
 * Concrete binding for dialog_update_type that finds its views once and tracks whether a rebind is
 * pending. The static sViewsWithIds table maps each view id to a slot in the array that
 * mapBindings fills, and the three-argument constructor reads those slots to set the parent's
 * fields, with slot 0 holding the root LinearLayout. executeBindings writes no view values, so a
 * rebind only clears mDirtyFlags; invalidateAll sets the flag and schedules a rebind, and
 * hasPendingBindings reads it, each under the object lock.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

@SuppressWarnings("unchecked")
public class DialogUpdateTypeBindingImpl extends DialogUpdateTypeBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts  sIncludes;
    @Nullable
    public static final  SparseIntArray  sViewsWithIds;
    static {
        // No included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // Slot numbers must match the array indexes read in the three-argument constructor; for
        // example, tv_version goes to slot 1, and bindings[1] becomes the tvVersion argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_update, 3);
        sViewsWithIds.put(R.id.ll_progress, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    
    /**
     * Starts as -1 (all bits set), so a binding counts as pending even before invalidateAll sets
     * the flag to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final  LinearLayout rootLayout;
    
    public DialogUpdateTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    public DialogUpdateTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on the root view, so
        // the library can find the binding from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the count passed above is 0), so this never asks for a
        // rebind.
        return false;
    }
    
}
