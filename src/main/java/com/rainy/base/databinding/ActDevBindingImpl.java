/*
 * Builds the act_dev binding: mapBindings walks the inflated tree once and fills a three-slot
 * array, and the second constructor casts those slots to the fields of ActDevBinding.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rainy.base.R;
import com.tordatix.ui.view.ActionBar;

public class ActDevBindingImpl extends ActDevBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id go to fixed slots, action_bar to 1 and item_container to 2; slot 0 is
        // the root, found by its layout tag.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.item_container, 2);
    }

    public ActDevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActDevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ActionBar) bindings[1]
            , (LinearLayout) bindings[2]
        );
        // Clears the layout tag on the root once it has been mapped.
        this.root.setTag(null);
        setRootTag(root);
    }
}
