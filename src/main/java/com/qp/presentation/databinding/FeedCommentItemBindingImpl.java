/*
 * Binds the feed comment item layout to its views and applies fixed colour styling to them. The
 * public constructor collects the layout's views into an 11-slot array through mapBindings. The
 * private constructor hands those views to the base class, clears their binding tags, then calls
 * invalidateAll to mark the binding dirty and request a rebind. When the framework later runs
 * executeBindings, it reads and clears the single dirty bit under the lock and applies the colour
 * adapters once. No variables or observable fields are bound, so nothing else sets the dirty bit
 * again.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;

@SuppressWarnings("unchecked")
public class FeedCommentItemBindingImpl extends FeedCommentItemBinding {

    /**
     * No layouts are included, so mapBindings receives null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views found by id rather than by binding tag. Here that
        // is slots 7 to 10, after the root at 0 and the tagged views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentContainer, 7);
        sViewsWithIds.put(R.id.main_card_view, 8);
        sViewsWithIds.put(R.id.qp_feed_img_more, 9);
        sViewsWithIds.put(R.id.commentReplyRecyclerView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x1. It is guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FeedCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must be one more than the highest slot used, 10. A smaller array would
        // make the indexed reads in the private constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        // Once each tagged view is stored in a field, the binding tag that was used to locate it
        // is cleared.
        this.imgUserProfile.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qpCommentLineView.setTag(null);
        this.qpCommentReply.setTag(null);
        this.qpCommentViewReply.setTag(null);
        this.txtUserComment.setTag(null);
        this.txtUserName.setTag(null);
        // Registers this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, so the colours are applied
        // before the first draw or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than OR-ing into them, because 0x1 is the only flag this
        // binding has.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. An invalidateAll that arrives
        // during binding then sets the flag again for a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so after one pass these adapter calls run again only if
        // invalidateAll is called.
        if ((dirtyFlags & 0x1L) != 0) {
                    // Each adapter receives its view and the constant 1; what that value selects
                    // is decided inside ColorBindingAdapterKt.
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgDisableBackgroundBlackColor(this.qpCommentLineView, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.qpCommentReply, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.qpCommentViewReply, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.txtUserComment, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
    }
}
