/*
 * Exposes the root, the action bar and the item container as final fields. ActDevBindingImpl finds
 * them in the inflated tree and passes them to this constructor, so each is set before any caller
 * gets the binding.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.tordatix.ui.view.ActionBar;

import androidx.annotation.NonNull;

/**
 * Binding of act_dev: the developer screen, whose rows are added to itemContainer.
 */
public abstract class ActDevBinding extends StaticBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ActionBar actionBar;

    @NonNull
    public final LinearLayout itemContainer;
    public ActDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, ActionBar actionBar, LinearLayout itemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.actionBar = actionBar;
        this.itemContainer = itemContainer;
    }
}
