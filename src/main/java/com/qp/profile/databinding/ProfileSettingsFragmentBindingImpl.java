/*
 * Binds the views of the profile settings layout and applies color styling to them once. The short
 * constructor collects the layout's views into a 37-slot array. The long constructor hands 28 of
 * them to the superclass and keeps nine icon and divider views itself. It then clears their tags
 * and calls invalidateAll, which sets the only dirty bit and schedules a rebind. executeBindings
 * later consumes that bit and runs every color adapter call in one pass. No variables or observed
 * fields exist, so nothing else ever sets the bit again.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileSettingsFragmentBindingImpl extends ProfileSettingsFragmentBinding  {

    /**
     * Maps view ids to fixed slots 25 to 36 of the bindings array, which mapBindings fills in. The
     * long constructor reads those slots back by index: the delete arrow image comes from slot 36
     * and the toolbar container from slot 25. A slot changed here must be changed in the matching
     * cast as well. Otherwise the wrong view is wired in or the cast fails.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 25);
        sViewsWithIds.put(R.id.layContainer, 26);
        sViewsWithIds.put(R.id.lay_timeline, 27);
        sViewsWithIds.put(R.id.lay_about, 28);
        sViewsWithIds.put(R.id.lay_link_account, 29);
        sViewsWithIds.put(R.id.lay_terms, 30);
        sViewsWithIds.put(R.id.lay_privacy, 31);
        sViewsWithIds.put(R.id.lay_change_password, 32);
        sViewsWithIds.put(R.id.qp_profile_block_container, 33);
        sViewsWithIds.put(R.id.qp_profile_delete_account, 34);
        sViewsWithIds.put(R.id.qp_profile_delete_text, 35);
        sViewsWithIds.put(R.id.img_delete_arrow, 36);
    }
    // views
    @NonNull
    public final android.widget.ImageView iconView1;
    /**
     * These icon and divider views are held by this class rather than the superclass. Each is
     * assigned exactly once in the constructor from a fixed slot, and each is then styled in
     * executeBindings.
     */
    @NonNull
    public final android.widget.ImageView iconView2;
    @NonNull
    public final android.widget.ImageView iconView3;
    @NonNull
    public final android.widget.ImageView iconView4;
    @NonNull
    public final android.widget.ImageView iconView5;
    @NonNull
    public final android.view.View dividerView1;
    @NonNull
    public final android.view.View dividerView2;
    @NonNull
    public final android.widget.ImageView iconView6;
    @NonNull
    public final android.widget.ImageView iconView7;

    /**
     * mapBindings walks the root's view tree into an array of 37 entries. The count must cover the
     * highest slot the constructor reads, which is 36 for the delete arrow.
     */
    public ProfileSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    /**
     * The superclass receives views by slot index in its parameter order. Each cast and its
     * position must line up one for one with those parameters, or a ClassCastException is thrown
     * or a field points at the wrong view.
     */
    public ProfileSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[23]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[24]
            );
        // Every view that is read from the array has its tag reset to null once it has been picked
        // up, so no layout tag stays on it.
        this.dataContainer.setTag(null);
        this.dividerAbout.setTag(null);
        this.dividerChangePassword.setTag(null);
        this.dividerDeleteAccount.setTag(null);
        this.dividerLinkAccount.setTag(null);
        this.dividerPrivayPolicy.setTag(null);
        this.dividerTermCondition.setTag(null);
        // Slots 2, 3, 5, 8, 11, 14, 17, 20 and 21 are not passed to the superclass. They are
        // picked up here into this class's own fields.
        this.iconView1 = (android.widget.ImageView) bindings[11];
        this.iconView1.setTag(null);
        this.iconView2 = (android.widget.ImageView) bindings[14];
        this.iconView2.setTag(null);
        this.iconView3 = (android.widget.ImageView) bindings[17];
        this.iconView3.setTag(null);
        this.iconView4 = (android.widget.ImageView) bindings[2];
        this.iconView4.setTag(null);
        this.iconView5 = (android.widget.ImageView) bindings[20];
        this.iconView5.setTag(null);
        this.dividerView1 = (android.view.View) bindings[21];
        this.dividerView1.setTag(null);
        this.dividerView2 = (android.view.View) bindings[3];
        this.dividerView2.setTag(null);
        this.iconView6 = (android.widget.ImageView) bindings[5];
        this.iconView6.setTag(null);
        this.iconView7 = (android.widget.ImageView) bindings[8];
        this.iconView7.setTag(null);
        this.qpProfileBlockText.setTag(null);
        this.txtAbout.setTag(null);
        this.txtChangePassword.setTag(null);
        this.txtLinkAccount.setTag(null);
        this.txtLogout.setTag(null);
        this.txtPrivacy.setTag(null);
        this.txtTerms.setTag(null);
        this.txtTimeline.setTag(null);
        this.txtVersion.setTag(null);
        // The root is tagged with this binding before invalidateAll runs, so the first
        // executeBindings pass is guaranteed to apply all colors.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty mask is overwritten with the single bit 0x1 under the lock, and the rebind is
     * requested after the lock is released. Any earlier bits are dropped, which is harmless
     * because 0x1 is the only bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set. Field initialisation sets all bits until the
     * constructor's invalidateAll narrows the mask to 0x1, so a new instance always reports
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false. The superclass is given a local field count of 0, so no field change
     * can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the mask and clears it under the lock, then applies the changes outside
     * the lock. An invalidateAll that arrives during the pass sets a fresh bit and causes one more
     * pass. For example, after construction the mask is 0x1, 0x1 & 0x1 is nonzero, and all 24
     * adapter calls run. A second call then sees 0 and does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Dividers get bgSecondaryColor and icons get iconTintColor. Most text views get
                // textColorTextView, but txtLogout gets textDefaultColorTextView and txtVersion
                // gets textInActiveColorTextView. The adapters come from two different packages.
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerAbout, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerChangePassword, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerDeleteAccount, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerLinkAccount, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerPrivayPolicy, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerTermCondition, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView1, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView2, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView3, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView4, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView5, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerView1, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.dividerView2, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView6, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.iconView7, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileBlockText, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtAbout, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtChangePassword, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtLinkAccount, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtLogout, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtPrivacy, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtTerms, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtTimeline, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.textInActiveColorTextView(this.txtVersion, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL; 
}
