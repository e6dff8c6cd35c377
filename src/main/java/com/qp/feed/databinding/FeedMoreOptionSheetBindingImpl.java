/*
 * Holds the view references for the more-options sheet layout, which declares no data variables.
 * The static table maps each tagged view id to a slot in the array that mapBindings fills from the
 * inflated tree. The second constructor then casts those slots into the typed fields of the parent
 * class. The dirty-flag methods keep the library's rebind cycle running even though
 * executeBindings writes nothing to any view, so a pending rebind only ever clears the flag.
 */
package com.qp.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedMoreOptionSheetBindingImpl extends FeedMoreOptionSheetBinding  {

    /**
     * Lookup from view id to array slot, used by mapBindings. Slot 0 is never listed because it
     * holds the root view, so the listed ids take slots 1 to 20.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.qp_feed_section_copy_link, 2);
        sViewsWithIds.put(R.id.img_copy_link, 3);
        sViewsWithIds.put(R.id.txt_copy_link, 4);
        sViewsWithIds.put(R.id.qp_feed_section_repost, 5);
        sViewsWithIds.put(R.id.qp_ic_repost, 6);
        sViewsWithIds.put(R.id.qp_feed_repost, 7);
        sViewsWithIds.put(R.id.qp_feed_section_report, 8);
        sViewsWithIds.put(R.id.qp_ic_report, 9);
        sViewsWithIds.put(R.id.qp_feed_report, 10);
        sViewsWithIds.put(R.id.qp_feed_section_download, 11);
        sViewsWithIds.put(R.id.qp_ic_download, 12);
        sViewsWithIds.put(R.id.qp_feed_download, 13);
        sViewsWithIds.put(R.id.qp_feed_section_message_user, 14);
        sViewsWithIds.put(R.id.qp_ic_message_user, 15);
        sViewsWithIds.put(R.id.qp_feed_message_user, 16);
        sViewsWithIds.put(R.id.qp_feed_section_block_user, 17);
        sViewsWithIds.put(R.id.qp_ic_block_user, 18);
        sViewsWithIds.put(R.id.qp_feed_block_user, 19);
        sViewsWithIds.put(R.id.view7, 20);
    }

    public FeedMoreOptionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 21 slots: one for the root plus the 20 ids in sViewsWithIds. A smaller count
        // would leave no room for index 20, which the other constructor reads as the last
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    public FeedMoreOptionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange can always
        // return false. Each cast must match the view type in the layout, or construction throws
        // ClassCastException. For example, R.id.img_copy_link maps to 3, and bindings[3] is passed
        // as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[19]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[20]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so a later lookup or bind on that same view
        // returns this object instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a rebind as pending. Bit 0 is the only bit this class
                // uses, so hasPendingBindings reports true until executeBindings resets the flag
                // to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
