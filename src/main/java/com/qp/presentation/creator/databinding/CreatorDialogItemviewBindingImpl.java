/*
 * Concrete binding for the creator item layout that applies color settings to four of its views.
 * Only the guideline is found through the id table. The avatar, full name, user name and add
 * button fill slots 1 to 4 because they carry binding expressions, and the constructor clears
 * their tags once they are mapped. One dirty bit is set by the constructor and invalidateAll.
 * executeBindings takes and clears it under the lock and, if it was set, calls the color adapters
 * with a fixed true argument.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorDialogItemviewBindingImpl extends CreatorDialogItemviewBinding  {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions need an entry here. Slot 5 is the highest, which gives
        // the array size of 6 below.
        sViewsWithIds.put(R.id.guideline, 5);
    }
    public long mDirtyFlags = -1L;
    public CreatorDialogItemviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public CreatorDialogItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the expression views after mapping, as with the root above.
        this.qpCreatorDialogBtnAdd.setTag(null);
        this.qpCreatorDialogFullname.setTag(null);
        this.qpCreatorDialogImg.setTag(null);
        this.qpCreatorDialogUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it covers all four color calls together.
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
        // The local field count is 0, so no observed field ever arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and resets the flags in one locked step. A concurrent invalidateAll is then
        // either seen in this pass or left set for the next one, never dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction or invalidateAll. Flags 0x1 run all four adapters, while flags 0
        // skip them, so repeated calls with no invalidation do no work.
        if ((dirtyFlags & 0x1L) != 0) {
                // The add button uses textDefaultColorTextView and both name fields use
                // textColorTextView. The avatar gets buttonBackgroundTintColor from the adapter in
                // com.qp.presentation.utils.ui, not the base one.
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpCreatorDialogBtnAdd, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpCreatorDialogFullname, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.qpCreatorDialogImg, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpCreatorDialogUsername, 1);
        }
    }
}
