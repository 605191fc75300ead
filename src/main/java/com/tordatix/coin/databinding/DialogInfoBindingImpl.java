/*
 * Binds a RyRubbishVM's list data and item callbacks to the dialog's RecyclerView. setVm stores
 * the model, sets dirty bit 0x2 and requests a rebind. The model's MutableLiveData list is
 * registered as local field 0, so a change to it comes back through onFieldChange and
 * onDataChanged as bit 0x1; invalidateAll sets 0x4. executeBindings takes and clears the flags
 * under the instance lock. When any of the three bits is set, it reads every item setting from the
 * model and passes them with the list to RecyclerViewBindAdapter.setItemDiffHandler. It calls
 * setHorizontalManager only on 0x4.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.data.bean.Recommend;
import com.tordatix.coin.vm.RyRubbishVM;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.viewmodel.RecyclerAndroidViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public class DialogInfoBindingImpl extends DialogInfoBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =null;

    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1;

    public DialogInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the data LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        linearLayout = (LinearLayoutCompat) bindings[0];
        linearLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass both configures the recycler view and binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks full invalidation; bit 0x1 (list content changed) and bit 0x2 (vm
            // replaced) are set elsewhere.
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
        // Variable id 29 is the module's vm, as in FgAsrBindingImpl.
        if (29 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 29.
            setVm((RyRubbishVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable RyRubbishVM vm) {
        this.vm = vm;
        synchronized (this) {
            // Marks the vm as replaced, so the next pass rereads every getter and re-registers the
            // list.
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 29, the same id setVariable accepts here.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings; the unchecked cast
                // relies on that.
                return onDataChanged((MutableLiveData<List<Recommend>>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onDataChanged(MutableLiveData<List<Recommend>> Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's value itself changed; returning true tells the
            // base class a rebind is needed.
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
        // The model is copied into a local of the wider RecyclerAndroidViewModel type, and every
        // getter below is called on that one local.
        RecyclerAndroidViewModel vm = this.vm;
        MutableLiveData vmData = null;
        ItemBinder vmItemBinder = null;
        Function2 vmDiffItemHolder = null;
        Function2 vmDiffContentHolder = null;
        Function2 vmItemClick = null;
        Function2 vmItemLongClick = null;
        Function4 vmItemBindViewHolder = null;
        int vmIntervalTime = 0;

        // 0x7 is any of the three bits. A list change alone (0x1) still rereads every getter, and
        // with a null vm all values stay null and the interval 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmItemBinder = vm.itemBinder();
                vmIntervalTime = vm.getIntervalTime();
                vmDiffContentHolder = vm.getDiffContentHolder();
                vmDiffItemHolder = vm.getDiffItemHolder();
                vmData = vm.getData();
                vmItemClick = vm.getItemClick();
                vmItemLongClick = vm.getItemLongClick();
                vmItemBindViewHolder = vm.getItemBindViewHolder();
            }
            // Passing null when vm is null drops the previous registration. The list is observed
            // only once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, vmData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, since the call takes nothing from the model.
            RecyclerViewBindAdapter.setHorizontalManager(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Reruns on any bit, so a new list value or a replaced vm both reach the adapter; the
            // three trailing parameters are always null here.
            RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, vmData, vmItemBinder, vmDiffItemHolder,
                    vmDiffContentHolder, vmItemClick, vmItemLongClick, vmIntervalTime, vmItemBindViewHolder,
                    null, null, null);
        }
    }
}
