/*
 * Builds the clip-art dialog binding by collecting the layout's views into an array by id, passing
 * them to the abstract parent's constructor, and tracking one dirty bit. The layout declares no
 * variables and no observable fields, so a rebind only clears that bit. invalidateAll and
 * executeBindings pair up under the instance lock.
 */
package com.qp.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.videoeditor.R;

public class AddClipArtDialogFragmentBindingImpl extends AddClipArtDialogFragmentBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so six ids
     * need an array of 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_top_header, 1);
        sViewsWithIds.put(R.id.qp_creator_dialog_cancel, 2);
        sViewsWithIds.put(R.id.qp_creator_dialog_title, 3);
        sViewsWithIds.put(R.id.qp_creator_dialog_done, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.rvClipArt, 6);
    }

    public AddClipArtDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and stores each view listed in sViewsWithIds at its mapped
        // index in a 7-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public AddClipArtDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The indices follow sViewsWithIds, for example bindings[2]
        // holds qp_creator_dialog_cancel and is passed as the cancel view.
        super(bindingComponent, root, 0
            , (RegularTextView) bindings[2]
            , (RegularTextView) bindings[4]
            , (MediumTextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (View) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value is replaced here when the constructor runs. After
                // that, bit 0 is the only flag ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // pending flag under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
