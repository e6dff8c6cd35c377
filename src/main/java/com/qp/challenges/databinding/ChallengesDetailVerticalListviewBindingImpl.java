/*
 * Concrete binding for the same layout. Its constructor collects the root and the three views with
 * ids into an array, passes the views to the parent and then marks itself dirty. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings all read or write that flag under the object's lock.
 */
package com.qp.challenges.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.challenges.R;

public class ChallengesDetailVerticalListviewBindingImpl extends ChallengesDetailVerticalListviewBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
     * ConstraintLayout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plusSawChallengeListviewItem, 1);
        sViewsWithIds.put(R.id.img_content_type, 2);
        sViewsWithIds.put(R.id.plusSawChallengeListviewItemLikeCount, 3);
    }

    public ChallengesDetailVerticalListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ChallengesDetailVerticalListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (RegularTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so the first pass sees pending bindings.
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
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
