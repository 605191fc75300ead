/*
 * Shows an AsrVM's recordInfo text in the layout's text view and rounds the image view. setVm
 * stores the model, sets dirty bit 0x2 and requests a rebind. The recordInfo MutableLiveData is
 * registered as local field 0, so its changes arrive through onFieldChange as bit 0x1;
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the instance lock. On
 * any bit it rereads recordInfo and sets the text; the fixed 100f radius is applied only on full
 * invalidation.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.AsrVM;

public class FgAsrBindingImpl extends FgAsrBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the banner is looked up by id, into slot 3. The constructor reads slots 0 to 2 by
        // position as the root layout, the text view and the image view.
        sViewsWithIds.put(R.id.ad_banner, 3);
    }

    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final AppCompatTextView textView;
    public long mDirtyFlags = -1;

    public FgAsrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FgAsrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for recordInfo; the banner (slot 3) and the image (slot 2) go to the
        // base class.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (AppCompatImageView) bindings[2]);
        imageView.setTag(null);
        linearLayout = (LinearLayoutCompat) bindings[0];
        linearLayout.setTag(null);
        textView = (AppCompatTextView) bindings[1];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation bit, covering both the radius and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setVm((AsrVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AsrVM vm) {
        this.vm = vm;
        synchronized (this) {
            // Marks the vm as replaced, so the next pass reads its recordInfo again and
            // re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is recordInfo as registered in executeBindings; the unchecked cast
                // relies on that.
                return onRecordInfoChanged((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onRecordInfoChanged(MutableLiveData<String> RecordInfo, int fieldId) {
        switch (fieldId) {
            // Field 0 means the LiveData's value changed; returning true asks the base class to
            // rebind, which then sets the new text.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String vmRecordInfoValue = null;
        com.tordatix.coin.vm.AsrVM vm = this.vm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRecordInfo = null;

        // Any of the 0x7 bits rereads the text; with a null vm or a null recordInfo, the value
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.recordInfo
                vmRecordInfo = vm.getRecordInfo();
            }
            // Registering on every such pass follows a replaced vm to its new LiveData and drops
            // the old one; observation needs a lifecycle owner set on the binding.
            updateLiveDataRegistration(0, vmRecordInfo);


            if (vmRecordInfo != null) {
                vmRecordInfoValue = vmRecordInfo.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The radius is constant, so it is set only on full invalidation.
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.imageView, 100f);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing model or an unset LiveData, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmRecordInfoValue);
        }
    }
}
