/*
 * Concrete binding for item_rubbish that copies a Recommend's goods type and goods name into two
 * text views whenever the item changes. mapBindings fills a four-slot array. Slot 3 holds the
 * image found by id, while slots 0 to 2, which are absent from the id table, hold the root,
 * nameText and typeText, whose tags are reset to null afterwards. Two dirty bits drive the cycle:
 * setRecommend sets 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears both
 * under the lock, and refreshes both texts from mRecommend when either bit was set.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordatix.coin.R;
import com.tordatix.coin.data.bean.Recommend;

public class ItemRubbishBindingImpl extends ItemRubbishBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is looked up by id, at slot 3. The constructor's index reads must stay in
        // step with this table.
        sViewsWithIds.put(R.id.img_type, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView typeText;

    public ItemRubbishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRubbishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imgType comes from slot 3 and nameText from slot 1. typeText, in slot 2, is held only by
        // this class.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (AppCompatTextView) bindings[2];
        this.typeText.setTag(null);
        // nameText is assigned by the parent constructor, so its tag can only be cleared after
        // super returns.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. It differs from setRecommend's 0x1, yet both pass
                // the 0x3 mask in executeBindings.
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
        // 1 is the binding id of the recommend variable
        if (1 == variableId) {
            // A value of any other type here throws ClassCastException at the cast.
            setRecommend((Recommend) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(@Nullable Recommend recommend) {
        // Setting the same object again still marks the binding dirty and rebinds, because there
        // is no equality check.
        this.mRecommend = recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the recommend id, matching setVariable, so property listeners on this binding are
        // told of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setRecommend that arrives during the
            // view updates leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recommendGetGoodsType = null;
        String recommendGetGoodsName = null;
        Recommend recommend = mRecommend;

        // Example: after construction the flags are 0x2, because invalidateAll replaced the
        // all-ones start. A later setRecommend before any rebind makes them 0x3. Either value
        // passes the mask, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, and the views below are still updated
                // with null.
                if (recommend != null) {
                    // read recommend.goodsType
                    recommendGetGoodsType = recommend.getGoodsType();
                    // read recommend.goodsName
                    recommendGetGoodsName = recommend.getGoodsName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written in the same pass, so type and name always come from the
            // single Recommend snapshot read above.
            TextViewBindingAdapter.setText(this.typeText, recommendGetGoodsType);
            TextViewBindingAdapter.setText(this.nameText, recommendGetGoodsName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommend
        flag 1 (0x2L): null
    flag mapping end*/
}
