/*
 * Concrete binding for act_first. The short constructor collects four views through mapBindings;
 * the other constructor assigns them and marks everything dirty. executeBindings then applies a
 * fixed 50f radius to the text view. There are no bindable variables, so the only dirty bit is
 * 0x1, set by invalidateAll and cleared when bindings run. mDirtyFlags is read and written under
 * the instance lock, so a rebind request racing with executeBindings does not lose a flag.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.zhpan.indicator.IndicatorView;

public class ActFirstBindingImpl extends ActFirstBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: 2 is the pager and 3 the indicator. Slots 0
     * and 1 are not listed here; the constructor casts them as the frame layout and the text view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewpager2, 2);
        sViewsWithIds.put(R.id.indicator_view, 3);
    }

    @NonNull
    public final FrameLayout frameLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public ActFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array mapBindings fills, matching slots 0 through 3 read in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IndicatorView) bindings[3], (AppCompatTextView) bindings[1], (ViewPager2) bindings[2]);
        frameLayout = (FrameLayout) bindings[0];
        // Tags are cleared on the frame layout and text view once they are taken from the array;
        // setRootTag then ties the root view to this binding.
        frameLayout.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so the first executeBindings applies the radius.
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
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // With a local field count of 0, no observable is registered, so every change
                // returns false.
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a flag set during the binding
            // pass is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when 0x1 is set, that is after invalidateAll.
            ViewBindingAdapter.radius(this.textView, 50f);
        }
    }
}
