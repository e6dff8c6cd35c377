/*
 * Collects the views of creator_tag_friend_dialog into slots, passes nine of them to the parent
 * and keeps the ProgressBar in slot 4 for itself. Binding then tints that ProgressBar, the clear
 * icon, the search field's hint and text colours, and the title text. One dirty bit connects the
 * calls: the constructor sets it through invalidateAll, and executeBindings reads and clears it
 * under the lock, then applies all five adapters in that pass.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorTagFriendDialogBindingImpl extends CreatorTagFriendDialogBinding {

    /**
     * Maps view ids to slots 5 to 9. Slots 0 to 4 have no entry here, and those are the views
     * whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_cl_child_container, 5);
        sViewsWithIds.put(R.id.qp_creator_dialog_top_view, 6);
        sViewsWithIds.put(R.id.qp_creator_dialog_edittext_search_bg, 7);
        sViewsWithIds.put(R.id.qp_creator_dialog_recycler_view, 8);
        sViewsWithIds.put(R.id.qp_creator_progressBar, 9);
    }
    /**
     * The parent declares no field for this ProgressBar, so it is kept here in order to tint it.
     */
    @NonNull
    public final android.widget.ProgressBar indeterminateProgressBar;

    public CreatorTagFriendDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one more than the highest slot, 9 (qp_creator_progressBar).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public CreatorTagFriendDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.qp.presentation.customView.QPEditText) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.indeterminateProgressBar = (android.widget.ProgressBar) bindings[4];
        // Clears the tags on slots 0 to 4, which were used to find these views, once the views are
        // in the array.
        this.indeterminateProgressBar.setTag(null);
        this.qpCreatorClMainContainer.setTag(null);
        this.qpCreatorDialogClearText.setTag(null);
        this.qpCreatorDialogEdittextSearch.setTag(null);
        this.qpCreatorDialogTop.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings applies the colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, and that is the single bit executeBindings checks.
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
        // Keeps no variable and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x1 the test passes and all five adapters run. Once the flags are cleared to
        // 0, a later call changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.indeterminateProgressBar, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.qpCreatorDialogClearText, 1);
                // The search field gets two adapters: one for the hint colour and one for the text
                // colour.
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorPrimary(this.qpCreatorDialogEdittextSearch, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpCreatorDialogEdittextSearch, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpCreatorDialogTop, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
