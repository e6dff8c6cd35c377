/*
 * Concrete binding for the bottom sheet, which has no variables or expressions. A static id map
 * tells mapBindings which array slot each child fills. The constructor casts those slots into the
 * base fields and registers itself on the root, and executeBindings only clears the dirty flag.
 */
package com.qp.challenges.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.challenges.R;

public class ChallengesDetailBottomSheetBindingImpl extends ChallengesDetailBottomSheetBinding  {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps view ids to their index in the bindings array
        viewsWithIds = new SparseIntArray();
                // Slots start at 1 because slot 0 is always the root ConstraintLayout.
                viewsWithIds.put(R.id.view, 1);
                viewsWithIds.put(R.id.qp_challenges_img_view_leaderboard, 2);
                viewsWithIds.put(R.id.qp_challenges_tv_view_leaderboard, 3);
                viewsWithIds.put(R.id.view2, 4);
                viewsWithIds.put(R.id.qp_challenges_img_share, 5);
                viewsWithIds.put(R.id.qp_challenges_tv_share, 6);
            }

    public ChallengesDetailBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                  View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null,
                viewsWithIds));;
    }

    public ChallengesDetailBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the share image is slot 5 but the first view
        // argument, and the leaderboard image is slot 2 but the second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[6], (com.qp.base.presentation.customView.RegularTextView) bindings[3]
                , (android.view.View) bindings[1], (android.view.View) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is all that is needed for
        // hasPendingBindings to report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
