/*
 * Concrete binding for the full-screen player layout. It has no variables, and its only binding
 * work is a fixed set of text and tint adapters applied once per invalidation. The constructor
 * maps the layout's views into an array, hands them to the abstract parent, clears the tags used
 * during mapping and calls invalidateAll, so executeBindings runs on the next rebind.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flag and guard it by
 * synchronizing on the binding.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.feed.R;

public class FeedFullPlayerBindingImpl extends FeedFullPlayerBinding {

    /**
     * Only views without binding work are mapped by ID here. Slots 1 to 4, the four views
     * executeBindings styles, are filled by mapBindings from their tags, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_feed_playerView, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.plus_feed_back, 7);
        sViewsWithIds.put(R.id.qp_feed_play, 8);
        sViewsWithIds.put(R.id.qp_feed_start_container, 9);
        sViewsWithIds.put(R.id.plus_feed_shoppable_view, 10);
        sViewsWithIds.put(R.id.plus_feed_shoppable_recycler_view, 11);
        sViewsWithIds.put(R.id.qp_feed_product_action_btn, 12);
    }

    public FeedFullPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root, four tagged views and eight views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public FeedFullPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.qp.presentation.utils.ReadMoreTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[5]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These four views carry the tags mapBindings used to place them, and clearing the tags
        // frees them.
        this.qpFeedDescription.setTag(null);
        this.qpFeedTitle.setTag(null);
        this.qpFeedUserName.setTag(null);
        this.qpFeedUserProfile.setTag(null);
        setRootTag(root);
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
        // Flags are copied and reset under the lock, then applied outside it, so an invalidateAll
        // that arrives during the work sets a fresh flag and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set both by invalidateAll and by the all-ones initial value. Example: after
        // invalidateAll, 0x1 & 0x1 is nonzero, so the four adapters run once and
        // hasPendingBindings turns false.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.textDefaultColorTextView(this.qpFeedDescription, 1);
            ColorBindingAdapterKt.textDefaultColorTextView(this.qpFeedTitle, 1);
            ColorBindingAdapterKt.textDefaultColorTextView(this.qpFeedUserName, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.backgroundTintColor(this.qpFeedUserProfile, 6);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
