/*
 * Base binding for the dialog_info layout; it holds a bindable RyRubbishVM and offers static bind
 * and inflate entry points. The shorter overloads supply DataBindingUtil's default component and
 * forward to deprecated forms. Those forms call the ViewDataBinding base helpers with
 * R.layout.dialog_info and cast the result. vm is read through getVm and written through the
 * abstract setVm, so the implementation can mark itself dirty and request a rebind.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.RyRubbishVM;

public abstract class DialogInfoBinding extends ViewDataBinding {
    @Bindable
    public RyRubbishVM vm;

    /**
     * Declares no view fields; the subclass holds the layout's views itself.
     */
    public DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogInfoBinding) bind(component, view, R.layout.dialog_info);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogInfoBinding) inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the inflated root stays detached.
        return (DialogInfoBinding) inflateInternal(inflater, R.layout.dialog_info, null, false, component);
    }

    @Nullable
    public RyRubbishVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable RyRubbishVM vm);
}
