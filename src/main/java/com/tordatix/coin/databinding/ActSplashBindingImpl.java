/*
 * Concrete binding for the splash layout: it maps the root constraint layout, a progress bar and a
 * frame layout into the base class and binds no values. Dirty tracking is reduced to one bit, 0x1,
 * set by invalidateAll and cleared by executeBindings. hasPendingBindings therefore only reports
 * whether a pass has run since the last invalidation.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tordatix.coin.R;

public class ActSplashBindingImpl extends ActSplashBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar is slot 1 and the frame layout slot 2; the constructor reads slot 0 as
        // the root.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.fl, 2);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags = -1;

    public ActSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the frame layout before the progress bar, the reverse of
        // their slot order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ProgressBar) bindings[1]);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts every id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so every change returns false.
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to bind, so the pass only resets the flags.
            this.mDirtyFlags = 0;
        }
    }
}
