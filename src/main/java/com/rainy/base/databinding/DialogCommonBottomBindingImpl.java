/*
 * Maps dialog_common_bottom into six slots and casts them to the fields of
 * DialogCommonBottomBinding: slot 0 is the root container, found by its layout tag, and slots 1 to
 * 5 are the views looked up by id.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rainy.base.R;

public class DialogCommonBottomBindingImpl extends DialogCommonBottomBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the constructor, from tv_title at 1 through
        // tv_confirm at 5.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogCommonBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogCommonBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
        );
        // Clears the layout tag that mapBindings used to find the container, which is the root.
        this.container.setTag(null);
        setRootTag(root);
    }
}
