/*
 * Concrete fg_setting binding that styles five SettingItem rows with fixed values and routes their
 * clicks to MeVM. Each row gets one generated OnClickListener carrying a source id from 1 to 5. A
 * click calls _internalCallbackOnClick with that id, which reads mViewModel at that moment and
 * invokes the matching click method. executeBindings applies the styling and the throttled click
 * wiring only when the rebind-all bit 0x2 is set. setViewModel sets 0x1, which executeBindings
 * does not test, so installing a model needs no restyling for clicks to reach it.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;

import com.tordatix.coin.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the five generated listeners call back into
 * _internalCallbackOnClick on this object.
 */
public class FgSettingBindingImpl extends FgSettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the two ad views are found by id, at slots 6 and 7; mapBindings fills every other
        // slot from the layout's bound views.
        sViewsWithIds.put(R.id.ad_native, 6);
        sViewsWithIds.put(R.id.ad_banner, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final com.tordatix.ui.view.SettingItem mboundView1;
    @NonNull
    public final com.tordatix.ui.view.SettingItem mboundView2;
    @NonNull
    public final com.tordatix.ui.view.SettingItem mboundView3;
    @NonNull
    public final com.tordatix.ui.view.SettingItem mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FgSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-slot array: 0 the root, 1 to
        // 3 and 5 the unnamed rows, 4 the version row, and 6 and 7 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FgSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is adBanner and slot 6 is adNative, so the order is reversed from the
        // id map.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (com.tordatix.ui.view.SettingItem) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tordatix.ui.view.SettingItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.tordatix.ui.view.SettingItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.tordatix.ui.view.SettingItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.tordatix.ui.view.SettingItem) bindings[5];
        this.mboundView5.setTag(null);
        // versionItem is reached through the parent field, set by the super call from slot 4, so
        // its tag is cleared here rather than next to the mboundView fields.
        this.versionItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // These listeners, like mCallback4 above, are built before invalidateAll, so the final
        // fields are set whenever executeBindings passes them to throttleClick. The number given
        // to each is the sourceId that the click dispatch switches on.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind only; executeBindings has no branch for 0x1, and no bound value
                // depends on the view model.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 29 matches the id passed to notifyPropertyChanged in setViewModel; other ids
        // return false.
        if (29 == variableId) {
            setViewModel((com.tordatix.coin.vm.MeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tordatix.coin.vm.MeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // This schedules executeBindings, which with only 0x1 set changes no view; the new model
        // matters only to later clicks.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass by invalidateAll or
        // setViewModel are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every row gets the same background, hiding flags, height, icon size and title color;
        // only the title and the callback differ. The rows titled 意见反馈, 用户协议, 隐私政策, 联系我们 and 应用版本
        // get callbacks 1, 2, 3, 5 and 4.
        if ((dirtyFlags & 0x2L) != 0) {
            com.tordatix.ui.view.SettingItemAdapter.setBgColor(this.mboundView1, "#ffffff");
            com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.mboundView1, true);
            com.tordatix.ui.view.SettingItemAdapter.setGoneRight(this.mboundView1, false);
            // Height 55 and icon size 22 are passed as raw numbers; SettingItemAdapter decides
            // their unit.
            com.tordatix.ui.view.SettingItemAdapter.setHeight(this.mboundView1, 55);
            com.tordatix.ui.view.SettingItemAdapter.setIconSize(this.mboundView1, 22);
            com.tordatix.ui.view.SettingItemAdapter.setTitle(this.mboundView1, "意见反馈");
            // Color.parseColor throws IllegalArgumentException for a malformed string, so these
            // literals must stay valid.
            com.tordatix.ui.view.SettingItemAdapter.setTitleColor(this.mboundView1, android.graphics.Color.parseColor("#000000"));
            // throttleClick receives the generated listener, and its third argument is null for
            // every row.
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView1, mCallback1, null);
            com.tordatix.ui.view.SettingItemAdapter.setBgColor(this.mboundView2, "#ffffff");
            com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.mboundView2, true);
            com.tordatix.ui.view.SettingItemAdapter.setGoneRight(this.mboundView2, false);
            com.tordatix.ui.view.SettingItemAdapter.setHeight(this.mboundView2, 55);
            com.tordatix.ui.view.SettingItemAdapter.setIconSize(this.mboundView2, 22);
            com.tordatix.ui.view.SettingItemAdapter.setTitle(this.mboundView2, "用户协议");
            com.tordatix.ui.view.SettingItemAdapter.setTitleColor(this.mboundView2, android.graphics.Color.parseColor("#000000"));
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView2, mCallback2, null);
            com.tordatix.ui.view.SettingItemAdapter.setBgColor(this.mboundView3, "#ffffff");
            com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.mboundView3, true);
            com.tordatix.ui.view.SettingItemAdapter.setGoneRight(this.mboundView3, false);
            com.tordatix.ui.view.SettingItemAdapter.setHeight(this.mboundView3, 55);
            com.tordatix.ui.view.SettingItemAdapter.setIconSize(this.mboundView3, 22);
            com.tordatix.ui.view.SettingItemAdapter.setTitle(this.mboundView3, "隐私政策");
            com.tordatix.ui.view.SettingItemAdapter.setTitleColor(this.mboundView3, android.graphics.Color.parseColor("#000000"));
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView3, mCallback3, null);
            com.tordatix.ui.view.SettingItemAdapter.setBgColor(this.mboundView5, "#ffffff");
            com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.mboundView5, true);
            com.tordatix.ui.view.SettingItemAdapter.setGoneRight(this.mboundView5, false);
            com.tordatix.ui.view.SettingItemAdapter.setHeight(this.mboundView5, 55);
            com.tordatix.ui.view.SettingItemAdapter.setIconSize(this.mboundView5, 22);
            com.tordatix.ui.view.SettingItemAdapter.setTitle(this.mboundView5, "联系我们");
            com.tordatix.ui.view.SettingItemAdapter.setTitleColor(this.mboundView5, android.graphics.Color.parseColor("#000000"));
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView5, mCallback5, null);
            com.tordatix.ui.view.SettingItemAdapter.setBgColor(this.versionItem, "#ffffff");
            com.tordatix.ui.view.SettingItemAdapter.setGoneImage(this.versionItem, true);
            com.tordatix.ui.view.SettingItemAdapter.setGoneRight(this.versionItem, false);
            com.tordatix.ui.view.SettingItemAdapter.setHeight(this.versionItem, 55);
            com.tordatix.ui.view.SettingItemAdapter.setIconSize(this.versionItem, 22);
            com.tordatix.ui.view.SettingItemAdapter.setTitle(this.versionItem, "应用版本");
            com.tordatix.ui.view.SettingItemAdapter.setTitleColor(this.versionItem, android.graphics.Color.parseColor("#000000"));
            // versionItem lives in slot 4, so it takes mCallback4 rather than following the order
            // of the rows above.
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.versionItem, mCallback4, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to handlers as 1 clickFeed, 2 clickProtocol, 3 clickPrivacy, 4 clickVersion and
        // 5 clickSendEmail; an unknown id matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                com.tordatix.coin.vm.MeVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // The model is copied to a local before the null test, so a later setViewModel
                // cannot make it null between the test and the call; with no model the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickVersion();
                }
                break;
            }
            case 2: {
                com.tordatix.coin.vm.MeVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickProtocol();
                }
                break;
            }
            case 5: {
                com.tordatix.coin.vm.MeVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickSendEmail();
                }
                break;
            }
            case 3: {
                com.tordatix.coin.vm.MeVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickPrivacy();
                }
                break;
            }
            case 1: {
                com.tordatix.coin.vm.MeVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickFeed();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
