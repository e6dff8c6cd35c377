/*
 * Builds the concrete binding for the right option column. The view tree is flattened into a
 * 23-slot array, and each slot is handed to the parent constructor in its parameter order. The
 * layout declares no variables or observables, so the rebind bookkeeping is a single dirty bit.
 * The constructor sets that bit and requests a rebind, and executeBindings only clears it.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedVerticalRightOptionBindingImpl extends FeedVerticalRightOptionBinding  {

    /**
     * Maps 22 view ids to slots 1 to 22. Slot 0 is reserved for the root, which is why the array
     * size is 23.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qpFeedSoundLayout, 1);
        sViewsWithIds.put(R.id.qpFeedSoundThumbnail, 2);
        sViewsWithIds.put(R.id.qp_feed_more_section, 3);
        sViewsWithIds.put(R.id.qp_feed_more, 4);
        sViewsWithIds.put(R.id.mute, 5);
        sViewsWithIds.put(R.id.qp_feed_mute, 6);
        sViewsWithIds.put(R.id.qp_feed_mute_count, 7);
        sViewsWithIds.put(R.id.qpFeedRepost, 8);
        sViewsWithIds.put(R.id.qpImgRepost, 9);
        sViewsWithIds.put(R.id.qpTvRepost, 10);
        sViewsWithIds.put(R.id.qp_feed_share_section, 11);
        sViewsWithIds.put(R.id.qp_feed_share, 12);
        sViewsWithIds.put(R.id.qp_feed_share_count, 13);
        sViewsWithIds.put(R.id.qp_feed_comment_section, 14);
        sViewsWithIds.put(R.id.qp_feed_comment, 15);
        sViewsWithIds.put(R.id.qp_feed_comment_count, 16);
        sViewsWithIds.put(R.id.qp_feed_like_section, 17);
        sViewsWithIds.put(R.id.qp_feed_like, 18);
        sViewsWithIds.put(R.id.qp_feed_like_count, 19);
        sViewsWithIds.put(R.id.qp_feed_user_section, 20);
        sViewsWithIds.put(R.id.qp_feed_user, 21);
        sViewsWithIds.put(R.id.qp_feed_user_count, 22);
    }

    public FeedVerticalRightOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each listed view at its mapped slot;
        // for example, qp_feed_like ends up in bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    public FeedVerticalRightOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters, so bindings[18] becomes the fifth
        // view argument, qpFeedLike, and bindings[5] becomes the first, mute. Each cast throws if
        // the view found under that id has a different type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has set every bit of mDirtyFlags before this line. invalidateAll
        // reduces the flags to bit 0 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so this only resets the flags, which ends the
            // pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, so any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the one held by executeBindings and invalidateAll, so this read
            // sees their latest write.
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
