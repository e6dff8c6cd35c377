/*
 * Concrete binding for activity_sounds_detail: it locates every view in one pass, wraps the three
 * shimmer rows in nested bindings and applies fixed colour adapters to six views. The one-argument
 * constructor calls mapBindings, which walks the inflated tree and fills a 23-slot array from view
 * tags and sViewsWithIds. The second constructor hands those slots to the base class, clears the
 * tags and marks the binding dirty. Dirty state lives in mDirtyFlags, guarded by
 * synchronized(this). invalidateAll sets it and requestRebind schedules executeBindings, which
 * reads and clears it before touching any view.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class ActivitySoundsDetailBindingImpl extends ActivitySoundsDetailBinding {

    /**
     * Maps a view id to its slot in the bindings array; for example R.id.gluedInSoundPlay lands in
     * slot 17. Slots not listed here, such as 0 to 7, hold views that mapBindings identifies by
     * their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_one_vertical, 8);
        sViewsWithIds.put(R.id.row_two_vertical, 9);
        sViewsWithIds.put(R.id.row_three_vertical, 10);
        sViewsWithIds.put(R.id.qp_hashtag_detail_app_bar_layout, 12);
        sViewsWithIds.put(R.id.qp_hashtag_detail_main_collapsing, 13);
        sViewsWithIds.put(R.id.qp_hashtag_details_back, 14);
        sViewsWithIds.put(R.id.qp_hashtag_detail_main_toolbar, 15);
        sViewsWithIds.put(R.id.gluedInToolbarBack, 16);
        sViewsWithIds.put(R.id.gluedInSoundPlay, 17);
        sViewsWithIds.put(R.id.gluedInSoundSeekBar, 18);
        sViewsWithIds.put(R.id.gluedInSoundSwipeRefresh, 19);
        sViewsWithIds.put(R.id.gluedInSoundShimmerLayout, 20);
        sViewsWithIds.put(R.id.gluedInSoundRecyclerView, 21);
        sViewsWithIds.put(R.id.gluedInSoundUseImg, 22);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces that with 0x1, the
     * only bit executeBindings tests.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySoundsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the highest slot index 22. null means no included
        // layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    public ActivitySoundsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. A nested row binding is built only when its slot is
        // non-null. Slot 10 feeds rowThreeVertical and slot 9 feeds rowTwoVertical, to match the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.SeekBar) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , bindings[8] != null ? com.qp.presentation.hashtag.databinding.HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[8]) : null
            , bindings[10] != null ? com.qp.presentation.hashtag.databinding.HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[10]) : null
            , bindings[9] != null ? com.qp.presentation.hashtag.databinding.HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[9]) : null
            );
        // Clears the tags mapBindings used to find these views. This must follow super() because
        // that call is what assigns the fields.
        this.gluedInSoundArtist.setTag(null);
        this.gluedInSoundDuration.setTag(null);
        this.gluedInSoundThumbnail.setTag(null);
        this.gluedInSoundTitle.setTag(null);
        this.gluedInSoundUseBtn.setTag(null);
        this.gluedInToolbarSoundTitle.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[6]).setTag(null);
        // Slot 11 has no field in the base class. It is bound only when present, and the result is
        // not stored.
        Object containedBinding_1 = (Object) bindings[11];
        if (containedBinding_1 != null) {
            com.qp.presentation.hashtag.databinding.HashtagDetailShimmerVerticalBinding.bind((android.view.View) containedBinding_1);
        }
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view later.
        setRootTag(root);
        // Marks the colour bindings pending, so the first rebind applies them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so a flag set here cannot be lost between that
        // method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it. Views change on the next rebind unless
        // executePendingBindings is called first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a flag raised while the views are
            // being updated survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so the colours are applied on the first pass and on
        // each pass after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.defaultTextColor(this.gluedInSoundArtist, 1);
            ColorBindingAdapterKt.defaultTextColor(this.gluedInSoundDuration, 1);
            // The thumbnail tint comes from a different ColorBindingAdapterKt class than the text
            // colours, which is why it uses the fully qualified name.
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.defaultTintColor(this.gluedInSoundThumbnail, 1);
            ColorBindingAdapterKt.defaultTextColor(this.gluedInSoundTitle, 1);
            ColorBindingAdapterKt.textDefaultColorTextView(this.gluedInSoundUseBtn, 1);
            ColorBindingAdapterKt.defaultTextColor(this.gluedInToolbarSoundTitle, 1);
        }
    }
}
