/*
 * Implements the trending challenge item binding, which colours the join button, title and
 * view-count text once per rebind. A six-slot array is filled by mapBindings: tagged views take
 * slots 0 to 3 and the untagged thumbnail and nested list take slots 4 and 5. The second
 * constructor passes those slots to the base fields in parameter order. A single dirty bit links
 * invalidateAll, hasPendingBindings and executeBindings, and all four colour calls share that bit.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverTrendingChallengeItemBindingImpl extends DiscoverTrendingChallengeItemBinding  {

    /**
     * Only the thumbnail and the nested list lack binding tags, so only they need entries. Slots 0
     * to 3 go to the root card, title, view count and join button, which are found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_thumbnail, 4);
        sViewsWithIds.put(R.id.qp_discover_challengeChildRecyclerView, 5);
    }

    public DiscoverTrendingChallengeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold indices 0 through 5. Adding a view with index 6 would require raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public DiscoverTrendingChallengeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameters: list from slot 5, join
        // button 3, title 1, view count 2, card 0 and thumbnail 4. Swapping two same-typed text
        // views would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (RegularTextView) bindings[3]
            , (RegularTextView) bindings[1]
            , (RegularTextView) bindings[2]
            , (CardView) bindings[0]
            , (SimpleDraweeView) bindings[4]
            );
        // Clears the tags of the four views found by tag, including the root card (qpDiscoverItem,
        // slot 0).
        this.qpDiscoverChallengeJoinBtn.setTag(null);
        this.qpDiscoverChallengeTitle.setTag(null);
        this.qpDiscoverChallengeViewCount.setTag(null);
        this.qpDiscoverItem.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single flag and queues the first colouring pass.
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

    /**
     * The layout declares no variables, so nothing is stored and every id reports success.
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
        // Snapshot and reset happen under one lock, so an invalidation arriving during the pass is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit covers all four calls, so any rebind reapplies every colour together and never
        // just one.
        if ((dirtyFlags & 0x1L) != 0) {
                // The join button gets a text colour and then a tint, in that order, on each pass.
                ColorBindingAdapterKt.textDefaultColorTextView(this.qpDiscoverChallengeJoinBtn, 1);
                ColorBindingAdapterKt.textTintColor(this.qpDiscoverChallengeJoinBtn, 1);
                ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverChallengeTitle, 1);
                ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverChallengeViewCount, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
