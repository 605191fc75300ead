// Stand-in for the androidx data-binding runtime (not served here): written from its callers in this project.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes: finds the layout's views, schedules binding passes on the
 * main thread and observes the LiveData fields the bindings read.
 */
public abstract class ViewDataBinding implements Observable {
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LiveDataListener[] mLiveDataListeners;
    private final List<OnPropertyChangedCallback> mPropertyCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // While the owner is below STARTED, its ON_START runs the pass instead.
        if (isOwnerStarted()) {
            executePendingBindings();
        }
    };
    private final LifecycleEventObserver mOwnerObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mRegisteringLiveData;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveDataListeners = new LiveDataListener[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            mLiveDataListeners[i] = new LiveDataListener(i);
        }
    }

    /** Marks every binding dirty and requests a pass. */
    public abstract void invalidateAll();

    /** True while some binding is dirty. */
    public abstract boolean hasPendingBindings();

    /** Sets a layout variable by its BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called when the observed object in a local field changes; true when that needs a pass. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty bindings to the views. */
    protected abstract void executeBindings();

    /** The layout's root view. */
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observed LiveData follow this owner, and passes wait until it is STARTED. The LiveData already
     * registered are moved to the new owner (or only remembered when it is null).
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == mLifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOwnerObserver);
        }
        mLifecycleOwner = owner;
        for (LiveDataListener listener : mLiveDataListeners) {
            if (listener.target != null) {
                listener.target.removeObserver(listener);
                if (owner != null) {
                    listener.target.observe(owner, listener);
                }
            }
        }
        if (owner != null) {
            // Runs a pass at once if the owner is already started.
            owner.getLifecycle().addObserver(mOwnerObserver);
        }
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Posts one pass to the main thread; repeated requests before it runs are merged. */
    protected void requestRebind() {
        if (!isOwnerStarted()) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mHandler.post(mRebindRunnable);
    }

    private boolean isOwnerStarted() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Makes the local field observe this LiveData (null stops observing). A change calls
     * onFieldChange(localFieldId, liveData, 0) and requests a pass when that returns true.
     */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener listener = mLiveDataListeners[localFieldId];
        if (listener.target == liveData) {
            return;
        }
        if (listener.target != null) {
            listener.target.removeObserver(listener);
        }
        listener.target = liveData;
        if (liveData != null && mLifecycleOwner != null) {
            // The value delivered at once on registering is the one executeBindings reads next.
            mRegisteringLiveData = true;
            try {
                liveData.observe(mLifecycleOwner, listener);
            } finally {
                mRegisteringLiveData = false;
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mPropertyCallbacks) {
            mPropertyCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mPropertyCallbacks) {
            mPropertyCallbacks.remove(callback);
        }
    }

    /** Tells the property callbacks that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (mPropertyCallbacks) {
            callbacks = new ArrayList<>(mPropertyCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    /** Remembers this binding as the one of its root view. */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View root) {
        synchronized (sRootBindings) {
            return sRootBindings.get(root);
        }
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the layout's views into an array of numBindings slots: the root tagged "layout/..."
     * at 0, views tagged "binding_N" at N, views whose id is in viewsWithIds at its index. The
     * layouts here include no other layouts, so includes is not read.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        // The root of another binding inside this tree belongs to that binding.
        if (!isRoot && (getBinding(view) != null || tagText.startsWith("layout/"))) {
            return;
        }
        int index = -1;
        if (isRoot && tagText.startsWith("layout/")) {
            index = 0;
        } else if (tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Layouts included into a binding layout; none of this program's layouts has any. */
    public static class IncludedLayouts {
    }

    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        LiveData<?> target;

        LiveDataListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override
        public void onChanged(Object value) {
            if (!mRegisteringLiveData && onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }
}
