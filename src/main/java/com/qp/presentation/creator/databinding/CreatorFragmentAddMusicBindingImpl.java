/*
 * Concrete binding for creator_fragment_add_music. The constructor resolves a 20-slot array of
 * views from the inflated tree, hands them to the parent constructor as typed fields, then marks
 * itself dirty and requests a rebind. The layout has no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings do no view work. The only state is mDirtyFlags,
 * guarded by synchronizing on this, which goes from -1 to 1 in the constructor and to 0 once
 * executeBindings runs.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.creator.R;
import com.qp.presentation.customView.QPEditText;

public class CreatorFragmentAddMusicBindingImpl extends CreatorFragmentAddMusicBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; they hold
     * the two ConstraintLayouts whose tags the constructor clears, so the ids fill slots 2 to 19
     * of the 20 requested.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_one, 2);
        sViewsWithIds.put(R.id.item_two, 3);
        sViewsWithIds.put(R.id.item_three, 4);
        sViewsWithIds.put(R.id.item_four, 5);
        sViewsWithIds.put(R.id.item_five, 6);
        sViewsWithIds.put(R.id.item_six, 7);
        sViewsWithIds.put(R.id.item_seven, 8);
        sViewsWithIds.put(R.id.item_eight, 9);
        sViewsWithIds.put(R.id.mainLayout, 10);
        sViewsWithIds.put(R.id.qp_creator_addMusic_back, 11);
        sViewsWithIds.put(R.id.viewHeader, 12);
        sViewsWithIds.put(R.id.qp_creator_addMusic_Search_header, 13);
        sViewsWithIds.put(R.id.qp_creator_addMusic_action_search, 14);
        sViewsWithIds.put(R.id.qp_discover_addMusic_clear, 15);
        sViewsWithIds.put(R.id.qp_creator_addMusic_recyclerview, 16);
        sViewsWithIds.put(R.id.qp_creator_addMusic_recyclerview_post, 17);
        sViewsWithIds.put(R.id.shimmer_music, 18);
        sViewsWithIds.put(R.id.qp_creator_addMusic_NoData_img, 19);
    }

    /**
     * Starts at -1 so every bit reads as dirty, and hasPendingBindings reports true from
     * construction until executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1L;

    public CreatorFragmentAddMusicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count and must be greater than 19, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    public CreatorFragmentAddMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included shimmer row becomes a nested binding only when its slot was found; otherwise
        // the argument is null. Slot 9 comes from R.id.item_eight and is passed first because the
        // parent lists the items alphabetically: itemEight, then itemFive.
        super(bindingComponent, root, 0, bindings[9] != null ? CreatorMusicShimmerBinding.bind((View) bindings[9]) : null, bindings[6] != null ? CreatorMusicShimmerBinding.bind((View) bindings[6]) : null, bindings[5] != null ? CreatorMusicShimmerBinding.bind((View) bindings[5]) : null, bindings[2] != null ? CreatorMusicShimmerBinding.bind((View) bindings[2]) : null, bindings[8] != null ? CreatorMusicShimmerBinding.bind((View) bindings[8]) : null, bindings[7] != null ? CreatorMusicShimmerBinding.bind((View) bindings[7]) : null, bindings[4] != null ? CreatorMusicShimmerBinding.bind((View) bindings[4]) : null, bindings[3] != null ? CreatorMusicShimmerBinding.bind((View) bindings[3]) : null, (ConstraintLayout) bindings[10],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[19],
                (RecyclerView) bindings[16],
                (RecyclerView) bindings[17],
                (QPEditText) bindings[13],
                (AppCompatImageView) bindings[15],
                (ShimmerFrameLayout) bindings[18],
                (View) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding as a tag on the root view.
        this.setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so any id and value are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Any non-zero value counts as pending; requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; clearing the flags is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
