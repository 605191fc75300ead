/*
 * Base binding for the fg_asr layout: it exposes the ad banner frame and an image view as final
 * fields, plus a bindable AsrVM. Static bind wraps an existing view, and inflate creates one. The
 * shorter forms add DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads pass R.layout.fg_asr to the base helpers and cast the result. The model is read
 * through getVm and written only through the abstract setVm, which the implementation uses to mark
 * itself dirty.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.AsrVM;

public abstract class FgAsrBinding extends ViewDataBinding {
    @Bindable
    public AsrVM vm;
    @NonNull
    public final FrameLayout adBanner;
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The subclass picks both views out of its bindings array and passes them here, with its local
     * field count going to the base class.
     */
    public FgAsrBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adBanner, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.imageView = imageView;
    }

    public static FgAsrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgAsrBinding bind(@NonNull View view, @Nullable Object component) {
        return (FgAsrBinding) bind(component, view, R.layout.fg_asr);
    }

    @NonNull
    public static FgAsrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgAsrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FgAsrBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FgAsrBinding) inflateInternal(inflater, R.layout.fg_asr, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FgAsrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the inflated root stays detached.
        return (FgAsrBinding) inflateInternal(inflater, R.layout.fg_asr, null, false, component);
    }

    @Nullable
    public AsrVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable AsrVM vm);
}
