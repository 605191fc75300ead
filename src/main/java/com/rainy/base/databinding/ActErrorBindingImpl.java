/*
 * Concrete binding for act_error that shows the app logo and name from AboutVM LiveData and rounds
 * the error text. The dirty bits are 0x1 logo LiveData changed, 0x2 name LiveData changed, 0x4
 * aboutVM replaced, and 0x8 full invalidation. setAboutVM and the onFieldChange handlers only set
 * bits. executeBindings reads the bits once, re-registers LiveData slots 0 and 1, and applies only
 * the affected views.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.BR;

public class ActErrorBindingImpl extends ActErrorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts all ones; the constructor's invalidateAll resets it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public ActErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots for the four tagged views: 0 rootLayout, 1 logoImage, 2 appNameText, 3 errorText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 2 reserves observable slots 0 (appLogo) and 1 (appName), used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.logoImage.setTag(null);
    this.rootLayout.setTag(null);
    this.appNameText.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is included in both masks 0xd and 0xe, so invalidation redraws logo, name and
        // radius.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // Only the aboutVM id is accepted; any other id returns false and nothing is stored.
    if (BR.aboutVM == variableId) {
      setAboutVM((com.tordatix.base.view.vm.AboutVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAboutVM(@Nullable com.tordatix.base.view.vm.AboutVM aboutVM) {
    this.aboutVM = aboutVM;
    synchronized(this) {
      // 0x4 is in 0xd and 0xe but not 0x8. For example, setting a new AboutVM rebinds logo and
      // name, but not the radius.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.aboutVM);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the registration calls: 0 is appLogo and 1 is appName. Unknown slots
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onAppLogoChange((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
      case 1 :
        return onAppNameChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onAppLogoChange(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> AboutVMAppLogo, int fieldId) {
    // Only whole-object change notifications mark the logo dirty; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAppNameChange(androidx.lifecycle.MutableLiveData<java.lang.String> AboutVMAppName, int fieldId) {
    // Same rule as the logo handler, but it sets bit 0x2 for the name.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults stay null when aboutVM or its LiveData is null, so the adapters receive null
    // values.
    androidx.lifecycle.LiveData<java.lang.String> aboutVMAppName = null;
    android.graphics.drawable.Drawable aboutVMAppLogoGetValue = null;
    androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> aboutVMAppLogo = null;
    java.lang.String aboutVMAppNameGetValue = null;
    com.tordatix.base.view.vm.AboutVM aboutVM = this.aboutVM;

    // 0xf is the union of all four bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x1|0x4|0x8, so a logo change, a new aboutVM or invalidation all reach here; a
        // name-only change (0x2) does not.
        if ((dirtyFlags & 0xdL) != 0) {

                if (aboutVM != null) {
                    // read aboutVM.appLogo
                    aboutVMAppLogo = aboutVM.getAppLogo();
                }
                // Called even with null, so slot 0 always tracks the current LiveData or none.
                updateLiveDataRegistration(0, aboutVMAppLogo);


                if (aboutVMAppLogo != null) {
                    // read aboutVM.appLogo.getValue()
                    aboutVMAppLogoGetValue = aboutVMAppLogo.getValue();
                }
        }
        // 0xe = 0x2|0x4|0x8, the name counterpart of the logo mask.
        if ((dirtyFlags & 0xeL) != 0) {

                if (aboutVM != null) {
                    // read aboutVM.appName
                    aboutVMAppName = aboutVM.getAppName();
                }
                updateLiveDataRegistration(1, aboutVMAppName);


                if (aboutVMAppName != null) {
                    // read aboutVM.appName.getValue()
                    aboutVMAppNameGetValue = aboutVMAppName.getValue();
                }
        }
    }
    // Same mask as the read above, so the logo view is updated exactly when its value was
    // recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
        com.tordatix.databinding.imageView.ImageViewBindingAdapter.loadRoundedCorners(this.logoImage, aboutVMAppLogoGetValue, 14, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, aboutVMAppNameGetValue);
    }
    // The radius is constant, so it is applied only on full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
        com.tordatix.databinding.view.ViewBindingAdapter.radius(this.errorText, (float) 21);
    }
  }
}
