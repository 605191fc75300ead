/*
 * Abstract data-binding class for the main layout, holding the navigation bar view and a bindable
 * MainVM variable.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.tordatix.coin.vm.MainVM;

/**
 * Base binding for act_main: the bottom navigation bar and the main view model.
 */
public abstract class ActMainBinding extends ViewDataBinding {
    @NonNull
    public final EasyNavigationBar navigationBar;
    @Bindable
    public MainVM vm;

    /**
     * The navigation bar comes in already located; this class does not look views up itself.
     */
    public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyNavigationBar navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
    }

    /**
     * Returns the field as it stands, null until something assigns a view model.
     */
    @Nullable
    public MainVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable MainVM vm);
}
