/*
 * Abstract data-binding class for the splash layout, exposing the ad container and the progress
 * bar that SplashAct drives.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for act_splash: the splash ad container and the loading bar.
 */
public abstract class ActSplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Both views arrive already located and stay fixed for the binding's lifetime.
     */
    public ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fl, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.progressBar = progressBar;
    }
}
