/*
 * Concrete binding for discover_trending_challenge_child_item that has no variables and observes
 * nothing, so its only work is one text colour call on the like count. The constructor maps six
 * slots, clears tags and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings takes the flags and applies the colour when that bit is set.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverTrendingChallengeChildItemBindingImpl extends DiscoverTrendingChallengeChildItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by id. Slot 0 is the root CardView, and slot 1, the like count,
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_cover_image, 2);
        sViewsWithIds.put(R.id.qp_discover_cl_text_container, 3);
        sViewsWithIds.put(R.id.qp_discover_text, 4);
        sViewsWithIds.put(R.id.img_content_type, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DiscoverTrendingChallengeChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public DiscoverTrendingChallengeChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.qpDiscoverChallengeLikeCount.setTag(null);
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing under the lock means a rebind requested during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applies the default text colour on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            // Every later invalidateAll sets bit 0x1 again, so the colour call repeats after each
            // one. The other bits of the initial all-ones value are never read.
            ColorBindingAdapterKt.textDefaultColorTextView(this.qpDiscoverChallengeLikeCount, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
