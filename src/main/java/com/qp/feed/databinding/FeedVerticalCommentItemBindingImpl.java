/*
 * Builds the comment item binding by resolving twelve id-tagged views from an inflated
 * feed_vertical_comment_item tree into a fixed-size array, then hands them to the parent
 * constructor. executeBindings writes nothing to the views, so the binding lifecycle reduces to
 * setting and clearing one dirty flag.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedVerticalCommentItemBindingImpl extends FeedVerticalCommentItemBinding  {

    /**
     * Slot numbers follow the order of the ids here. For example, R.id.txtDate maps to slot 4, and
     * the constructor casts bindings[4] to RegularTextView and passes it as txtDate.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_user_profile, 1);
        sViewsWithIds.put(R.id.userNameContainer, 2);
        sViewsWithIds.put(R.id.txt_user_name, 3);
        sViewsWithIds.put(R.id.txtDate, 4);
        sViewsWithIds.put(R.id.txt_user_comment, 5);
        sViewsWithIds.put(R.id.qp_comment_reply, 6);
        sViewsWithIds.put(R.id.img_edit, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
        sViewsWithIds.put(R.id.qp_comment_line_view, 9);
        sViewsWithIds.put(R.id.qp_comment_view_reply, 10);
        sViewsWithIds.put(R.id.commentReplyRecyclerView, 11);
        sViewsWithIds.put(R.id.qp_feed_img_more, 12);
    }

    public FeedVerticalCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 13 entries: slot 0 for the root and slots 1 through 12 for the mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public FeedVerticalCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in field-name order, so 11, 8, 7, 1 and so on. The root at slot 0 only
        // has its tag cleared and is not stored as a field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests a rebind, so a pending binding pass is scheduled.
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
        // Ignores both variableId and the value, and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
