/*
 * Holds typed references to the six views of the dialog_update_type layout and offers static bind
 * and inflate entry points that pass that layout id to the data binding library. The shorter
 * overloads fill in the default binding component from DataBindingUtil and delegate to the
 * deprecated overloads, which cast the library's result to this type. The concrete subclass
 * supplies the views through the constructor.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

public abstract class DialogUpdateTypeBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it keeps pointing at the view
     * found when the binding was created.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersion;

    /**
     * This constructor will be called by auto-generated subclasses.
     */
    public DialogUpdateTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llProgress, ProgressBar progress, TextView tvContent, TextView tvUpdate, TextView tvVersion) {
        // _localFieldCount sizes the set of observable fields the binding watches;
        // DialogUpdateTypeBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llProgress = llProgress;
        this.progress = progress;
        this.tvContent = tvContent;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }

    /**
     * Binds to a view that is already inflated, matching it against the dialog_update_type layout
     * id instead of inflating a new tree.
     */
    public static DialogUpdateTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DialogUpdateTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUpdateTypeBinding) ViewDataBinding.bind(component, view, R.layout.dialog_update_type);
    }
    
    @NonNull
    public static DialogUpdateTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree, because the component overload passes a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DialogUpdateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static DialogUpdateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogUpdateTypeBinding) ViewDataBinding.inflateInternal(
        	inflater, 
        	R.layout.dialog_update_type, 
        	null, 
        	false, 
        	component);
    }
    
    @Deprecated
    @NonNull
    public static DialogUpdateTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogUpdateTypeBinding) ViewDataBinding.inflateInternal(
        inflater, 
        R.layout.dialog_update_type, 
        root, 
        attachToRoot, 
        component);
    }
    
}
