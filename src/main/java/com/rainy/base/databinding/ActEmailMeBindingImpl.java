/*
 * Concrete binding for act_email_me that sets fixed titles, flags and a corner radius on its
 * views. It exposes no variables and observes no fields. One dirty bit, 0x1, set by invalidateAll,
 * decides whether executeBindings applies all the static values in one pass.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActEmailMeBindingImpl extends ActEmailMeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView2;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1 before
   * any binding runs.
   */
  public long mDirtyFlags = -1L;

  public ActEmailMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots, indices 0 to 5, one per tagged view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActEmailMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: 0 container, 1 actionBar, 2 mboundView2, 3 settingMemberStatus, 4
    // settingFeatureError, 5 settingRefund. The count of 0 means no observable fields.
    super(bindingComponent, root, 0
        , (com.tordatix.ui.view.ActionBar) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (com.tordatix.ui.view.SettingItem) bindings[4]
        , (com.tordatix.ui.view.SettingItem) bindings[5]
        , (com.tordatix.ui.view.SettingItem) bindings[3]
        );
    // Binding tags are cleared once the views are captured, leaving the tag free for other use.
    this.actionBar.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.container.setTag(null);
    this.settingFeatureError.setTag(null);
    this.settingRefund.setTag(null);
    this.settingMemberStatus.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value, so nothing is marked dirty.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock, so a concurrent invalidateAll is either seen now
      // or left for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Every setter below runs only after invalidateAll, since the values never change.
    if ((dirtyFlags & 0x1L) != 0) {
        com.tordatix.ui.view.ActionBarAdapter.setTitle(this.actionBar, "FQ");
        com.tordatix.databinding.view.ViewBindingAdapter.radius(this.mboundView2, (float) 20);
        com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.settingFeatureError, true);
        com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.settingFeatureError, true);
        com.tordatix.ui.view.SettingItemAdapter.setTitle(this.settingFeatureError, "\uD83D\uDC1B 功能异常");
        com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.settingRefund, true);
        com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.settingRefund, true);
        com.tordatix.ui.view.SettingItemAdapter.setTitle(this.settingRefund, "\u21A9\uFE0F 退款申请");
        com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.settingMemberStatus, true);
        com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.settingMemberStatus, true);
        com.tordatix.ui.view.SettingItemAdapter.setTitle(this.settingMemberStatus, "⛔ 会员状态异常");
    }
  }
}
