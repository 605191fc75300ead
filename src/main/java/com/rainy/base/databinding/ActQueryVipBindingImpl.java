/*
 * Concrete binding for act_query_vip that sets a fixed action bar title, a corner radius and two
 * setting rows once. It exposes no variables and no observed fields. The single dirty bit 0x1
 * gates executeBindings, and three plain text views are captured through the id table.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

public class ActQueryVipBindingImpl extends ActQueryVipBinding {

  /**
   * No included layouts to map.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.setting_login_desc, 5);
    sViewsWithIds.put(R.id.setting_is_vip_account_desc, 6);
    sViewsWithIds.put(R.id.tv_no_fix, 7);
  }
  @NonNull
  public final LinearLayout mboundView2;

  public long mDirtyFlags = -1L;

  public ActQueryVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 to 4 come from tags and 5 to 7 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActQueryVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: 0 container, 1 actionBar, 2 mboundView2, 3 settingLogin, 4 settingCheckType, 5
    // loginDesc, 6 vipAccountDesc, 7 noFixText.
    super(bindingComponent, root, 0
        , (com.tordatix.ui.view.ActionBar) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (com.tordatix.ui.view.SettingItem) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.tordatix.ui.view.SettingItem) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // Only the tag-found views have their tags cleared; the three id-found text views are left
    // untouched.
    this.actionBar.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.container.setTag(null);
    this.settingCheckType.setTag(null);
    this.settingLogin.setTag(null);
    setRootTag(root);
    // Schedules the first and only binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single bit covering all the static values.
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
    // Accepts any id but stores nothing and marks nothing dirty.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so bits set during this pass wait for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These values are constant, so this block runs only after invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        com.tordatix.ui.view.ActionBarAdapter.setTitle(this.actionBar, "❓会员状态异常");
        com.tordatix.databinding.view.ViewBindingAdapter.radius(this.mboundView2, (float) 20);
        com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.settingCheckType, true);
        com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.settingCheckType, true);
        com.tordatix.ui.view.SettingItemAdapter.setTitle(this.settingCheckType, "检测当前账户类型");
        com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.settingLogin, true);
        com.tordatix.ui.view.SettingItemAdapter.setGoneLine(this.settingLogin, true);
        com.tordatix.ui.view.SettingItemAdapter.setTitle(this.settingLogin, "检测是否登录");
    }
  }
}
