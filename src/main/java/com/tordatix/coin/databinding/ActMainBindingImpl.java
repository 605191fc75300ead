/*
 * Concrete binding for the main layout. It maps the root frame layout and the navigation bar, and
 * stores a MainVM passed through setVariable or setVm. It has no view properties to update, so
 * executeBindings only clears the dirty flags. invalidateAll sets bit 0x2 and requests a rebind,
 * which keeps hasPendingBindings true until that pass runs. setVm changes neither the flags nor
 * any view.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.next.easynavigation.view.EasyNavigationBar;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MainVM;

public class ActMainBindingImpl extends ActMainBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The navigation bar takes slot 1; slot 0, not listed, is cast as the root frame layout.
        sViewsWithIds.put(R.id.enb_content, 1);
    }

    @NonNull
    public final FrameLayout frameLayout;
    public long mDirtyFlags = -1;

    public ActMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EasyNavigationBar) bindings[1]);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 29 is accepted, and the value is cast to MainVM, so another type under that id
        // throws ClassCastException. Any other id returns false.
        if (29 == variableId) {
            setVm((MainVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MainVM vm) {
        // Unlike the other bindings here, setting vm sets no dirty bit and requests no rebind;
        // executeBindings never reads it.
        this.vm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the flags, so the pass only resets them to 0.
            this.mDirtyFlags = 0;
        }
    }
}
