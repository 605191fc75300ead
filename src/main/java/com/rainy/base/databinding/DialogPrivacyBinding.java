/*
 * Holds the privacy dialog's five views as final fields: the root container, the title and text,
 * and the agree and refuse texts. DialogPrivacyBindingImpl passes them in once, so each is set
 * before any caller gets the binding.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_privacy: the privacy consent dialog.
 */
public abstract class DialogPrivacyBinding extends StaticBinding {
    /**
     * The layout's root, slot 0 of the mapped array.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvRefuse;
    public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView tvTitle, TextView tvContent, TextView tvAgree, TextView tvRefuse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvAgree = tvAgree;
        this.tvRefuse = tvRefuse;
    }
}
