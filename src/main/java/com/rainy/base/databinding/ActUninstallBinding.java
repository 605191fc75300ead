/*
 * Holds the uninstall button for the screen that sets its click action; ActUninstallBindingImpl
 * passes the view in once, so the field is final and set from the start.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of act_uninstall: the uninstall screen and its button.
 */
public abstract class ActUninstallBinding extends StaticBinding {
  @NonNull
  public final TextView btnUninstall;

  public ActUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUninstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUninstall = btnUninstall;
  }
}
