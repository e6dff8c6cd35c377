/*
 * Builds the comment bottom-sheet binding from an inflated view tree and coordinates it with its
 * nested header binding. The constructor collects 23 slots through mapBindings, using sIncludes
 * for the header include and sViewsWithIds for id lookups. It then wraps three slots as shimmer
 * bindings, links the toolbar binding, tags the root and invalidates. The class has no expressions
 * of its own, so mDirtyFlags only records invalidation. invalidateAll and a whole-toolbar change
 * set bits, hasPendingBindings consults both bindings, and executeBindings clears the bits and
 * runs the toolbar's bindings.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.BR;
import com.qp.feed.R;

public class FeedCommentBottomSheetLayoutBindingImpl extends FeedCommentBottomSheetLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 23 slots. The entry says the view at slot 1 contains one include of
        // presentation_bottom_header_layout, whose binding goes to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"presentation_bottom_header_layout"},
            new int[] {6},
            new int[] {com.qp.presentation.R.layout.presentation_bottom_header_layout});
        // Ids found by lookup, mapped to slots 3 to 5 and 7 to 22. Slots 0 to 2 are absent, and
        // slot 6 comes from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_comment, 3);
        sViewsWithIds.put(R.id.feed_comment1, 4);
        sViewsWithIds.put(R.id.feed_comment2, 5);
        sViewsWithIds.put(R.id.viewTop, 7);
        sViewsWithIds.put(R.id.qp_presentation_scroll_up, 8);
        sViewsWithIds.put(R.id.comment_container_list, 9);
        sViewsWithIds.put(R.id.commentRecyclerView, 10);
        sViewsWithIds.put(R.id.qpTvNoData, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.shimmer_comment, 13);
        sViewsWithIds.put(R.id.comment_post, 14);
        sViewsWithIds.put(R.id.qp_feed_overlay, 15);
        sViewsWithIds.put(R.id.qp_feed_close_overlay, 16);
        sViewsWithIds.put(R.id.qp_feed_replying_text, 17);
        sViewsWithIds.put(R.id.qp_feed_comment_container, 18);
        sViewsWithIds.put(R.id.constraintLayout_imgPost, 19);
        sViewsWithIds.put(R.id.imgPost, 20);
        sViewsWithIds.put(R.id.edt_comment, 21);
        sViewsWithIds.put(R.id.error_container, 22);
    }

    public FeedCommentBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3 to 5 become FeedCommentShimmerBinding instances, or null when mapBindings left the
     * slot empty. Slot 2 is not passed on and is only used below to clear its tag.
     */
    public FeedCommentBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.qp.presentation.customView.QPEditText) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (bindings[3] != null) ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Slots 0 to 2 are not looked up by id, and their tags are cleared here now that the views
        // are mapped.
        this.coordinatorLayout.setTag(null);
        this.dataContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        // Makes this binding the container of toolbar, so the toolbar's rebind requests are
        // handled through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included header.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header binding on the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, matching flag 0 in the mapping. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which triggers a
        // rebind. A change to a single toolbar field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because no expression here depends on them.
        // Example: after construction they hold 0x2 and become 0, and the toolbar still executes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
