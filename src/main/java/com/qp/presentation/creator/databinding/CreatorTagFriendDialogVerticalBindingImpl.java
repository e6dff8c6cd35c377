/*
 * Holds the views of the vertical tag-friend dialog layout and keeps the dirty-flag bookkeeping
 * that the data binding runtime drives. The short constructor has mapBindings walk the inflated
 * tree once into a ten-slot array, and the long constructor casts each slot into the matching
 * field of the parent class. The layout declares no variables, so a rebind only clears
 * mDirtyFlags.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorTagFriendDialogVerticalBindingImpl extends CreatorTagFriendDialogVerticalBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which is not listed
     * here. The slot numbers decide which cast in the long constructor gets which view, so this
     * table and those casts must change together.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_cl_child_container, 1);
        sViewsWithIds.put(R.id.qp_creator_dialog_top_view, 2);
        sViewsWithIds.put(R.id.qp_creator_dialog_top, 3);
        sViewsWithIds.put(R.id.qp_creator_dialog_edittext_search_bg, 4);
        sViewsWithIds.put(R.id.qp_creator_dialog_edittext_search, 5);
        sViewsWithIds.put(R.id.qp_creator_dialog_clear_text, 6);
        sViewsWithIds.put(R.id.qp_creator_dialog_recycler_view, 7);
        sViewsWithIds.put(R.id.qpTvNoData, 8);
        sViewsWithIds.put(R.id.qp_creator_progressBar, 9);
    }

    public CreatorTagFriendDialogVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must exceed the highest slot in sViewsWithIds (9); null means the
        // layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public CreatorTagFriendDialogVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the child container and slot 0, the root, to the main container; the 0
        // passed first is the number of observed local fields, and there are none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.qp.presentation.customView.QPEditText) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
            );
        this.qpCreatorClMainContainer.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags holds all ones at this point;
        // this call narrows it to 1 and asks for a rebind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
