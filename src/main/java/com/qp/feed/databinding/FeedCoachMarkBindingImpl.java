/*
 * Connects a coach-mark layout's views to the FeedCoachMarkBinding fields and applies one binding
 * expression, a tint on coachMarksImage. The constructor collects five view slots, passes them to
 * the base class, tags the root and marks the binding dirty. The scheduled executeBindings pass
 * reads and clears mDirtyFlags under the object lock, and applies the tint only when bit 0x1 was
 * set.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedCoachMarkBindingImpl extends FeedCoachMarkBinding  {

    /**
     * Maps layout ids to slots 2 to 4 so mapBindings can find those views by id. Slots 0 and 1 are
     * not in this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tooltip_box, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public FeedCoachMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public FeedCoachMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.clickToCreate.setTag(null);
        this.coachMarksImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests a rebind, so the tint is
        // applied on the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass calls iconTintColor
        // with the constant 6. The flags are then 0, and later passes skip the call until
        // invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.coachMarksImage, 6);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
