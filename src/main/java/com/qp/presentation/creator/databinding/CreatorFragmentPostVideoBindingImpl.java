/*
 * Concrete binding for creator_fragment_post_video. It finds the needed views once by walking the
 * inflated tree, passes them to the abstract parent, and applies fixed colour settings to seven of
 * them. Construction fills a 26-slot array via mapBindings, clears the lookup tags, and calls
 * invalidateAll, which raises the single dirty bit and requests a rebind. When the rebind runs,
 * executeBindings takes and clears the flags under the object's lock and, if the bit was set,
 * calls the colour adapters. No variables or observable fields are tracked, so only invalidateAll
 * schedules another pass.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.creator.R;

public class CreatorFragmentPostVideoBindingImpl extends CreatorFragmentPostVideoBinding  {

    /**
     * Maps view ids to slots 8–25 of the array filled by mapBindings. Slot 0 holds the root, and
     * slots 1–7 hold the views whose tags the constructor clears; none of these appear in this
     * map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.mainLayout maps to slot 8, so bindings[8] becomes the mainLayout
        // field.
        sViewsWithIds.put(R.id.mainLayout, 8);
        sViewsWithIds.put(R.id.qp_creator_postVideo_back, 9);
        sViewsWithIds.put(R.id.qp_creator_const_close, 10);
        sViewsWithIds.put(R.id.qp_creator_postVideo_cancel, 11);
        sViewsWithIds.put(R.id.qp_creator_cardview, 12);
        sViewsWithIds.put(R.id.qp_creator_postVideo_thumbnail, 13);
        sViewsWithIds.put(R.id.qp_creator_postVideo_thumbnail_edit, 14);
        sViewsWithIds.put(R.id.qp_creator_postVideo_hashtag, 15);
        sViewsWithIds.put(R.id.qp_creator_post_content_recycler, 16);
        sViewsWithIds.put(R.id.qp_creator_postVideo_friends, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.qp_creator_category_chipGroup, 19);
        sViewsWithIds.put(R.id.qp_creator_post_facebook_card_view, 20);
        sViewsWithIds.put(R.id.qp_creator_post_facebook, 21);
        sViewsWithIds.put(R.id.qp_profile_fb_login, 22);
        sViewsWithIds.put(R.id.qp_creator_post_instagram_card_view, 23);
        sViewsWithIds.put(R.id.qp_creator_post_instagram, 24);
        sViewsWithIds.put(R.id.qp_creator_postVideo_uploadButton, 25);
    }

    public CreatorFragmentPostVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, one more than the highest slot, 25; null is passed for included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    public CreatorFragmentPostVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields matches onFieldChange never reacting. Each slot is cast to the type
        // of its parameter, so if a view's type changed in the layout, construction would fail
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.qp.creator.utils.ExtendedChipGroup) bindings[19]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[17]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[15]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.qp.presentation.customView.QPEditText) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[25]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            , (com.facebook.login.widget.LoginButton) bindings[22]
            , (android.widget.ScrollView) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that the lookup relied on, on the root and on the seven views numbered
        // 1–7.
        this.qpCreatorCategoryTitle.setTag(null);
        this.qpCreatorPostVideo.setTag(null);
        this.qpCreatorPostVideoCaption.setTag(null);
        this.qpCreatorPostVideoTextDescriptionCount.setTag(null);
        this.qpCreatorPostVideoTitle.setTag(null);
        this.qpCreatorSocialTitle.setTag(null);
        this.qpCreatorTextview.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first pass, so the colours are applied even though no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags, which leaves only bit 0x1, the only bit
        // executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind itself runs later and reads the flags again under
        // the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable: the id and value are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so an invalidateAll arriving during this
        // pass sets them again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Every adapter receives the constant 1. Two adapter classes share the name
            // ColorBindingAdapterKt: the imported one sets text colour, and the fully qualified
            // one sets background tint and disabled hint colour.
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorCategoryTitle, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.backgroundInactiveTintColor(this.qpCreatorPostVideo, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpCreatorPostVideoCaption, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorPostVideoCaption, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorPostVideoTextDescriptionCount, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpCreatorPostVideoTitle, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorPostVideoTitle, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorSocialTitle, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorTextview, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
