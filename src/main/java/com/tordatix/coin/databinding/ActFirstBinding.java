/*
 * Binds the act_first layout to typed fields for its indicator view, text view and view pager.
 * Callers either wrap a view that is already inflated (bind) or inflate the layout fresh
 * (inflate). The short forms fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass R.layout.act_first to the ViewDataBinding base
 * helpers and cast the result to this type. The concrete subclass hands the three views to the
 * constructor, so the fields are set once and never reassigned.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordatix.coin.R;
import com.zhpan.indicator.IndicatorView;

public abstract class ActFirstBinding extends ViewDataBinding {
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount goes straight to the base class. The three views are stored as final
     * fields, so a subclass only has to pick them out of its bindings array.
     */
    public ActFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, IndicatorView indicatorView, AppCompatTextView textView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    public static ActFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.act_first tells the base helper which layout the view came from; the
        // cast assumes the binding it returns is of this type.
        return (ActFirstBinding) bind(component, view, R.layout.act_first);
    }

    @NonNull
    public static ActFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActFirstBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActFirstBinding) inflateInternal(inflater, R.layout.act_first, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the returned
        // root is not added to any ViewGroup.
        return (ActFirstBinding) inflateInternal(inflater, R.layout.act_first, null, false, component);
    }
}
