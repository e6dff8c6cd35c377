/*
 * Connects the comment reply item layout to its binding fields and applies fixed colour styling
 * once after creation. mapBindings fills a 7-slot array: slot 0 is the root container, slots 1 to
 * 4 are tagged views, and slots 5 and 6 are found by id. The private constructor stores these
 * views, clears their tags and calls invalidateAll, which sets the one dirty bit and requests a
 * rebind. executeBindings then reads and clears that bit under the lock and runs the four colour
 * adapters.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;

@SuppressWarnings("unchecked")
public class FeedCommentReplyItemBindingImpl extends FeedCommentReplyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // main_card_view and qp_feed_img_more carry no binding tag, so they are found by id and
        // placed in slots 5 and 6.
        sViewsWithIds.put(R.id.main_card_view, 5);
        sViewsWithIds.put(R.id.qp_feed_img_more, 6);
    }

    /**
     * Non-zero from construction, so a bind is reported as pending until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FeedCommentReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedCommentReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as qpFeedReplyContainer, so that field is the root view
        // itself. The argument order must match the base constructor, not slot order.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        this.imgUserProfile.setTag(null);
        this.qpCommentReply.setTag(null);
        this.qpFeedReplyContainer.setTag(null);
        this.txtUserComment.setTag(null);
        this.txtUserName.setTag(null);
        // Ties the binding to the root view, so a bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only dirty bit.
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
        // Taking the flags and zeroing them in one locked step keeps an invalidateAll that races
        // with this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass and after every invalidateAll; each adapter receives its view and
        // the constant 1.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.qpCommentReply, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.txtUserComment, 1);
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
    }
}
