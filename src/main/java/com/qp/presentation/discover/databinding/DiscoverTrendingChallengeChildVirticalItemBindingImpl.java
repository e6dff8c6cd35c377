/*
 * Binds the vertical child card of a trending challenge, whose only bound view is the like-count
 * text. The first constructor scans the inflated tree into a five-slot array, and the second casts
 * those slots into the base-class fields and schedules a first bind. The only binding state is one
 * dirty bit in mDirtyFlags. invalidateAll sets it and executeBindings consumes it, applying the
 * default text colour to the like count. No variables or observable fields are tracked, so only
 * invalidation sets the bit.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverTrendingChallengeChildVirticalItemBindingImpl extends DiscoverTrendingChallengeChildVirticalItemBinding  {

    /**
     * Maps ids of views without binding tags to their slot in the bindings array. Slots 0 and 1
     * (root card and like count) are found by tag instead, so the indices here start at 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_placeholder, 2);
        sViewsWithIds.put(R.id.img_content_type, 3);
        sViewsWithIds.put(R.id.qp_discover_like, 4);
    }

    public DiscoverTrendingChallengeChildVirticalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must exceed every index used in sViewsWithIds and in the casts below
        // (highest is 4), or the array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DiscoverTrendingChallengeChildVirticalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (RegularTextView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        // The tags only served to locate views during mapping, so they are cleared once the
        // references are held.
        this.qpDiscoverLikeCount.setTag(null);
        setRootTag(root);
        // Overwrites the field's initial -1 with the single real flag and queues the first pass
        // that colours the like count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x1 is the only flag this binding uses.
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

    /**
     * The layout declares no variables, so nothing is stored and every id is reported as accepted.
     */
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
            // The snapshot and the clear happen under one lock, so an invalidateAll racing with
            // this pass either lands before the snapshot or leaves the bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the bit is only set again by invalidateAll, so the colour is not
        // reapplied on every frame.
        if ((dirtyFlags & 0x1L) != 0) {
                ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverLikeCount, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
