/*
 * Concrete binding for the search-result fragment layout: it collects 38 views from the root, then
 * colours the tab, line, see-all and title text views through fixed adapter calls. mapBindings
 * fills the array, finding slots 0 to 18 by binding tags and slots 19 to 37 by id through
 * sViewsWithIds. The constructor casts each slot into the matching superclass field, clears the
 * tags, stores itself on the root and calls invalidateAll. executeBindings later applies every
 * adapter once per pass, guarded by bit 0 of mDirtyFlags; no variables or observable fields exist.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class DiscoverSearchResultFragmentBindingImpl extends DiscoverSearchResultFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only id-found views appear here. Numbering continues after the eighteen tagged text
        // views, from the header at 19 to the challenge RecyclerView at 37, and each section keeps
        // section, rail, RecyclerView order (26 to 28 for profile).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_presentation_header, 19);
        sViewsWithIds.put(R.id.qp_discover_tab, 20);
        sViewsWithIds.put(R.id.qp_discover_all, 21);
        sViewsWithIds.put(R.id.qp_discover_profile, 22);
        sViewsWithIds.put(R.id.qp_discover_videos, 23);
        sViewsWithIds.put(R.id.qp_discover_hashtags, 24);
        sViewsWithIds.put(R.id.qp_discover_challenge, 25);
        sViewsWithIds.put(R.id.qp_discover_profile_section, 26);
        sViewsWithIds.put(R.id.qp_discover_profile_rail, 27);
        sViewsWithIds.put(R.id.qp_discover_profile_recyclerview, 28);
        sViewsWithIds.put(R.id.qp_discover_all_video_section, 29);
        sViewsWithIds.put(R.id.qp_discover_all_video_rail, 30);
        sViewsWithIds.put(R.id.qp_discover_all_video_recyclerview, 31);
        sViewsWithIds.put(R.id.qp_discover_result_hashtags_section, 32);
        sViewsWithIds.put(R.id.qp_discover_result_hashtags_rail, 33);
        sViewsWithIds.put(R.id.qp_discover_result_hashtags_recyclerview, 34);
        sViewsWithIds.put(R.id.qp_discover_search_challenge_section, 35);
        sViewsWithIds.put(R.id.qp_discover_search_challenge_rail, 36);
        sViewsWithIds.put(R.id.qp_discover_search_challenge_recyclerview, 37);
    }

    // bit 0 set means all bindings are pending
    public long mDirtyFlags = -1;

    public DiscoverSearchResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 38 is one more than the highest index, 37; a view added to the map needs
        // a higher count, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    /**
     * Slots map to fields by position: R.id.qp_discover_all is put at 21, so bindings[21] becomes
     * the first argument, qpDiscoverAll. Slots 1 to 10 alternate tab and line views (1 TabAll, 2
     * LineAll, 3 TabProfile, 4 LineProfile, up to 10 LineChallenge). Slots 11 to 18 pair titles
     * with see-all views (11 Title, 12 ProfileSeeAll, 13 TitleAllVideo, 14 SeeAllVideo).
     */
    public DiscoverSearchResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[14]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[11]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[15]
                , (com.qp.base.presentation.customView.RegularTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Exactly the views in slots 0 to 18, the ones found by tag, have their tags reset to null
        // now that fields hold them; the id-found views are left alone.
        this.qpDiscoverLineAll.setTag(null);
        this.qpDiscoverLineChallenge.setTag(null);
        this.qpDiscoverLineHashtags.setTag(null);
        this.qpDiscoverLineProfile.setTag(null);
        this.qpDiscoverLineVideos.setTag(null);
        this.qpDiscoverProfileSeeAll.setTag(null);
        this.qpDiscoverSeeAllResultHashtags.setTag(null);
        this.qpDiscoverSeeAllVideo.setTag(null);
        this.qpDiscoverSeeSearchChallenge.setTag(null);
        this.qpDiscoverTabAll.setTag(null);
        this.qpDiscoverTabChallenge.setTag(null);
        this.qpDiscoverTabHashtags.setTag(null);
        this.qpDiscoverTabProfile.setTag(null);
        this.qpDiscoverTabVideos.setTag(null);
        this.qpDiscoverTitle.setTag(null);
        this.qpDiscoverTitleAllVideo.setTag(null);
        this.qpDiscoverTitleResultHashtags.setTag(null);
        this.qpDiscoverTitleSearchChallenge.setTag(null);
        // This is the root from slot 0, reached through its field.
        this.qpPresentationSearchResult.setTag(null);
        // Storing the binding on the root lets the library return this binding when asked for the
        // root's binding.
        setRootTag(root);
        // Sets bit 0 so the first executeBindings pass applies every colour adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The whole flag word becomes 1; only bit 0 is tested later, so this requests the full
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero word counts as pending, including the initial all-ones value that
            // invalidateAll replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock lets an invalidateAll arriving mid-pass set bit
            // 0 again instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All adapters run together because bit 0 is the only flag; no view is recoloured on its
        // own.
        if ((dirtyFlags & 0x1L) != 0) {
            // Line views get only bgTextViewColor, with argument 1 like every call below.
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTextViewColor(this.qpDiscoverLineAll, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTextViewColor(this.qpDiscoverLineChallenge, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTextViewColor(this.qpDiscoverLineHashtags, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTextViewColor(this.qpDiscoverLineProfile, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTextViewColor(this.qpDiscoverLineVideos, 1);
            // Each see-all view gets two calls, textDrawableTintColor then textColorTextView, from
            // two different ColorBindingAdapterKt classes.
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverProfileSeeAll, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverProfileSeeAll, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverSeeAllResultHashtags, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverSeeAllResultHashtags, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverSeeAllVideo, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverSeeAllVideo, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverSeeSearchChallenge, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverSeeSearchChallenge, 1);
            // Tab views use textTabBarColor alone.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpDiscoverTabAll, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpDiscoverTabChallenge, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpDiscoverTabHashtags, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpDiscoverTabProfile, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpDiscoverTabVideos, 1);
            // The general title and the three section titles get textColorTextView only;
            // qpDiscoverProfileSeeAll is the one see-all view without a matching title view.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverTitle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverTitleAllVideo, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverTitleResultHashtags, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverTitleSearchChallenge, 1);
        }
    }
}
