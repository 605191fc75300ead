/*
 * Holds the bottom dialog's six views as final fields. CommonBottomDialog hands this binding to
 * its caller's init and gives btnCancel and btnOk their click actions;
 * DialogCommonBottomBindingImpl passes all six in once from the mapped layout.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_common_bottom: the bottom dialog with a title, a text and cancel / confirm buttons.
 */
public abstract class DialogCommonBottomBinding extends StaticBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as plain View, so the cancel button can be any view type in the layout;
     * CommonBottomDialog only sets a click listener on it.
     */
    @NonNull
    public final View btnCancel;

    @NonNull
    public final View btnOk;

    @NonNull
    public final TextView tvConfirm;
    public DialogCommonBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView tvTitle, TextView tvContent, View btnCancel, View btnOk, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvConfirm = tvConfirm;
    }
}
