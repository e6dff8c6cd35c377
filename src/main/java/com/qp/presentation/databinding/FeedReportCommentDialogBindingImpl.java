/*
 * Concrete binding for the report comment dialog layout. The constructor casts bindings slots into
 * the parent's fields, wraps the views at slots 3 and 4 in FeedReportShimmerBinding, and links the
 * header binding as a child. The header is observed local field 0. Its changes, invalidation,
 * pending state, lifecycle owner and execution all pass through this binding, while the dialog
 * itself binds no variables.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.BR;
import com.qp.presentation.R;

public class FeedReportCommentDialogBindingImpl extends FeedReportCommentDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 16 slots: the root, layData, the LinearLayout, the two shimmer views, the
        // header include and the ten views with ids at 6 to 15. Here 1 is the slot of the view
        // that holds the include, and 5 is the slot its binding fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"presentation_bottom_header_layout"},
            new int[] {5},
            new int[] {R.layout.presentation_bottom_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 6);
        sViewsWithIds.put(R.id.qp_feed_desc, 7);
        sViewsWithIds.put(R.id.reportRecyclerView, 8);
        sViewsWithIds.put(R.id.buttonPositive, 9);
        sViewsWithIds.put(R.id.buttonNegative, 10);
        sViewsWithIds.put(R.id.shimmer_profile, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.no_data, 14);
        sViewsWithIds.put(R.id.txt_error, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.qp.presentation.databinding.FeedReportShimmerBinding mboundView21;
    @Nullable
    private final com.qp.presentation.databinding.FeedReportShimmerBinding mboundView22;

    public FeedReportCommentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FeedReportCommentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the header binding at id 0.
        super(bindingComponent, root, 1
            , (com.qp.base.presentation.customView.MediumTextView) bindings[10]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[15]
            , (android.view.View) bindings[6]
            );
        this.layData.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 3 and 4 may be empty, so each one wraps its view only when present and otherwise
        // stays null.
        this.mboundView21 = (bindings[3] != null) ? com.qp.presentation.databinding.FeedReportShimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView22 = (bindings[4] != null) ? com.qp.presentation.databinding.FeedReportShimmerBinding.bind((android.view.View) bindings[4]) : null;
        // Links the header binding to this one so that its rebind requests are served by this
        // binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0x2, the whole-binding bit, and also invalidates the header, so one pass refreshes
     * both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are set or if the header has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    /**
     * Passes the owner on to the header as well, so both bindings observe under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0x1 and returns true to ask for a rebind; any
     * other field id is ignored. Example: the header reports _all, the flags go from 0 to 0x1,
     * hasPendingBindings turns true, and the next executeBindings clears them.
     */
    private boolean onChangeToolbar(com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags, then runs the header's pending bindings inside this pass, since the header
     * forwards its requests here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
