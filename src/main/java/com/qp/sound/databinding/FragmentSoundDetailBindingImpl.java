/*
 * Concrete binding for the sound detail screen: it finds 29 views in one pass, hands them to the
 * superclass constructor and wraps the included shimmer rows in their own bindings. The layout has
 * no variables or binding expressions, so executeBindings only clears the dirty flags.
 * invalidateAll still sets the single bit and requests a rebind, and hasPendingBindings reports
 * that bit until the pass runs.
 */
package com.qp.sound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSoundDetailBindingImpl extends FragmentSoundDetailBinding  {

    /**
     * Maps view ids to slots; 0, 1 and 5 are missing because the constructor treats 0 as the root
     * CoordinatorLayout, 1 as a ConstraintLayout whose tag it clears, and 5 as a fourth shimmer
     * row.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.sound.R.id.row_one_vertical, 2);
        sViewsWithIds.put(com.qp.sound.R.id.row_two_vertical, 3);
        sViewsWithIds.put(com.qp.sound.R.id.row_three_vertical, 4);
        sViewsWithIds.put(com.qp.sound.R.id.qpAppBarLayout, 6);
        sViewsWithIds.put(com.qp.sound.R.id.qp_hashtag_detail_main_collapsing, 7);
        sViewsWithIds.put(com.qp.sound.R.id.qpBack, 8);
        sViewsWithIds.put(com.qp.sound.R.id.viewTop, 9);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundThumbnail, 10);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundTitle, 11);
        sViewsWithIds.put(com.qp.sound.R.id.qpArtistImage, 12);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundArtist, 13);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundBits, 14);
        sViewsWithIds.put(com.qp.sound.R.id.qpMainToolBar, 15);
        sViewsWithIds.put(com.qp.sound.R.id.toolbarLayout, 16);
        sViewsWithIds.put(com.qp.sound.R.id.qpBackToolbar, 17);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundTitleToolbar, 18);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundControl, 19);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundPlay, 20);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundProgress, 21);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundSeekBar, 22);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundDuration, 23);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundSwipeRefresh, 24);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundShimmerLayout, 25);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundRecyclerView, 26);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundUseImg, 27);
        sViewsWithIds.put(com.qp.sound.R.id.qpSoundUseBtn, 28);
    }

    public FragmentSoundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots, the highest index 28 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    public FragmentSoundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position: rowOneVertical gets slot 2, rowThreeVertical slot 4 and
        // rowTwoVertical slot 3, because the superclass lists the third row before the second. A
        // missing include slot becomes a null field instead of a failed bind.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[15]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.SeekBar) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[11]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[18]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (bindings[2] != null) ? com.qp.presentation.databinding.QpShimmerVerticalBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[4] != null) ? com.qp.presentation.databinding.QpShimmerVerticalBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? com.qp.presentation.databinding.QpShimmerVerticalBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[9]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // the included shimmer row at index 5 is bound but its binding is not kept
        if (bindings[5] != null) {
            com.qp.presentation.databinding.QpShimmerVerticalBinding.bind((android.view.View) bindings[5]);
        }
        // Attaches this binding to the root view so DataBindingUtil can return it for that root
        // later.
        setRootTag(root);
        // Sets the dirty bit; the pass it schedules does nothing but clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so assignment replaces any earlier state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once after the latest
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields, matching the 0 passed as the local field
        // count.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
