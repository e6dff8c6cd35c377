/*
 * Binds the report sheet layout, which has no variables or expressions of its own and mostly
 * forwards work to the included header binding. The static tables tell mapBindings where each view
 * and the included header go in a 20-slot array. The constructor passes those slots to the
 * abstract parent, wraps two shimmer placeholders in their own bindings when present, and
 * registers toolbar as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also act on toolbar. onFieldChange marks this binding dirty when
 * toolbar reports a change to all its fields.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.BR;
import com.qp.presentation.R;

public class FeedVideoReportSheetBindingImpl extends FeedVideoReportSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The capacity of 20 matches the bindings array. setIncludes records that the view in slot
        // 1 contains one include of presentation_bottom_header_layout whose binding goes in slot
        // 5, which the constructor casts to PresentationBottomHeaderLayoutBinding for toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1
                , new String[] {"presentation_bottom_header_layout"}
                , new int[] {5}
                , new int[] {R.layout.presentation_bottom_header_layout});
        // The listed ids fill slots 6 to 19. Slots 0 to 4 are found by tag, and slot 5 holds the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 6);
        sViewsWithIds.put(R.id.qp_feed_desc, 7);
        sViewsWithIds.put(R.id.reportRecyclerView, 8);
        sViewsWithIds.put(R.id.buttonPositive, 9);
        sViewsWithIds.put(R.id.buttonNegative, 10);
        sViewsWithIds.put(R.id.result, 11);
        sViewsWithIds.put(R.id.img_right, 12);
        sViewsWithIds.put(R.id.textThanks, 13);
        sViewsWithIds.put(R.id.textFeedback, 14);
        sViewsWithIds.put(R.id.shimmer_profile, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.no_data, 18);
        sViewsWithIds.put(R.id.txt_error, 19);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final FeedReportShimmerBinding mboundView21;
    @Nullable
    private final FeedReportShimmerBinding mboundView22;
    @NonNull
    private final LinearLayout mboundView2;

    public FeedVideoReportSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FeedVideoReportSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field because toolbar is watched as field 0, so its change notices
        // arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
                , (MediumTextView) bindings[10]
                , (MediumTextView) bindings[9]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (ProgressBar) bindings[17]
                , (RegularTextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (ConstraintLayout) bindings[11]
                , (ShimmerFrameLayout) bindings[15]
                , (RegularTextView) bindings[14]
                , (MediumTextView) bindings[13]
                , (PresentationBottomHeaderLayoutBinding) bindings[5]
                , (RegularTextView) bindings[19]
                , (View) bindings[6]
        );
        this.layData.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // bind runs only when the slot holds a view; a missing view leaves the field null instead
        // of failing the cast.
        this.mboundView21 = (bindings[3] != null) ? FeedReportShimmerBinding.bind((View) bindings[3]) : null;
        this.mboundView22 = (bindings[4] != null) ? FeedReportShimmerBinding.bind((View) bindings[4]) : null;
        // Registers toolbar as a child of this binding, so the child's invalidations are reported
        // back through onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the header, so a single call rebinds both this binding and the included
        // header.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding, even when this binding's
        // own flags are clear.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((PresentationBottomHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(PresentationBottomHeaderLayoutBinding Toolbar, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included header observes the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because this binding has nothing of its
            // own to bind; its only work is running the header's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
