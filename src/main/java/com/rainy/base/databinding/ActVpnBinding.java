package com.rainy.base.databinding;

import android.view.View;

/**
 * Binding of act_vpn: the screen shown while a VPN is on; it has no views to hold.
 */
public abstract class ActVpnBinding extends StaticBinding {
  /**
   * No view fields, since the layout has no views with ids.
   */
  public ActVpnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
