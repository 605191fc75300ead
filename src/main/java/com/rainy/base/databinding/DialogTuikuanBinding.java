package com.rainy.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_tuikuan: the refund dialog, whose reasons are the texts in llReasons.
 */
public abstract class DialogTuikuanBinding extends StaticBinding {
  @NonNull
  public final LinearLayout llReasons;

  /**
   * Holds only the reasons list; the top view comes from getRoot().
   */
  public DialogTuikuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReasons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReasons = llReasons;
  }
}
