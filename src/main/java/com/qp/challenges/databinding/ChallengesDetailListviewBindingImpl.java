/*
 * Concrete list-item binding. It maps the layout's six views into an array, hands typed references
 * to the abstract parent, and on each binding pass applies a default text colour to the like-count
 * view. One dirty bit, 0x1, drives everything: the constructor's invalidateAll sets it and
 * executeBindings consumes it under the object's lock. No variables or observable fields are
 * declared, so nothing else sets the bit.
 */
package com.qp.challenges.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.challenges.R;

public class ChallengesDetailListviewBindingImpl extends ChallengesDetailListviewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The like-count view sits at slot 1 but has no entry here. The constructor still reads
        // slot 1, so that slot is not filled through this table.
        sViewsWithIds.put(R.id.plusSawChallengeListviewItem, 2);
        sViewsWithIds.put(R.id.qp_challenge_cl_text_container, 3);
        sViewsWithIds.put(R.id.qp_challenge_text, 4);
        sViewsWithIds.put(R.id.img_content_type, 5);
    }

    public ChallengesDetailListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: one more than the highest slot, 5, used by img_content_type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ChallengesDetailListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the like-count view are the only views whose tags are cleared. The
        // like-count view is also the only view executeBindings writes to.
        this.plusSawChallengeListviewItemLikeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the single colour assignment. The lock is shared with
                // hasPendingBindings and executeBindings.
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
        // The flags are read and cleared in one locked step. An invalidateAll that runs after the
        // copy sets the bit again and asks for another pass, rather than being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set by construction and by every invalidateAll. The colour call therefore
        // runs on the first pass and again after each full invalidation, and never on a pass with
        // no flags set.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.textDefaultColorTextView(this.plusSawChallengeListviewItemLikeCount, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
