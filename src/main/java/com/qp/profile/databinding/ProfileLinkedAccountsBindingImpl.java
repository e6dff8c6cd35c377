/*
 * Concrete binding for profile_linked_accounts. It maps the inflated view tree into a 15-slot
 * array, hands the slots to the parent constructor, and then schedules one rebind that applies
 * text colors. Slots 0 to 5 are views that carry binding tags, and slots 6 to 14 are found through
 * the id table in sViewsWithIds. The only state is one dirty bit in mDirtyFlags: invalidateAll
 * sets it under the instance lock, and executeBindings reads and clears it before touching any
 * view.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileLinkedAccountsBindingImpl extends ProfileLinkedAccountsBinding  {

    /**
     * Maps a layout view id to its slot in the bindings array, for views that have an id but no
     * binding tag. For example, R.id.data_container goes to slot 6, which the constructor casts to
     * ConstraintLayout for dataContainer.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_container, 6);
        sViewsWithIds.put(R.id.toolbar_container, 7);
        sViewsWithIds.put(R.id.qp_profile_fb_section, 8);
        sViewsWithIds.put(R.id.qp_profile_fb_login, 9);
        sViewsWithIds.put(R.id.qp_profile_img_fb, 10);
        sViewsWithIds.put(R.id.qp_profile_fb_checkbox, 11);
        sViewsWithIds.put(R.id.qp_profile_insta_section, 12);
        sViewsWithIds.put(R.id.qp_profile_img_insta, 13);
        sViewsWithIds.put(R.id.qp_profile_insta_checkbox, 14);
    }
    // views
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpProfileTitle;

    /**
     * 15 is the highest slot index, 14, plus one. The null argument means this layout has no
     * included bindings.
     */
    public ProfileLinkedAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Slot indexes must agree with sViewsWithIds and with the tag numbering. For example,
     * bindings[11] becomes qpProfileFbCheckbox because R.id.qp_profile_fb_checkbox was put at 11.
     */
    public ProfileLinkedAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (android.widget.CheckBox) bindings[11]
            , (com.facebook.login.widget.LoginButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The title view is held only in this subclass, so code that holds the abstract type
        // cannot reach it.
        this.qpProfileTitle = (com.qp.base.presentation.customView.RegularTextView) bindings[5];
        // Clears the binding tags that the lookup relied on, once each view has been matched to
        // its slot.
        this.qpProfileTitle.setTag(null);
        this.qpProfileFb.setTag(null);
        this.qpProfileFbUserId.setTag(null);
        this.qpProfileInsta.setTag(null);
        this.qpProfileInstaUserId.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same root returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the colors are applied on a later pass
        // without the caller triggering it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This write is paired with executeBindings, which reads and resets the same field under
        // the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass has work to do. After executeBindings resets the field
            // to 0, this returns false until invalidateAll runs again.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means an invalidateAll that arrives during
            // this pass sets the bit again and gets its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag, and only invalidateAll sets it, so the colors are reapplied only
        // after construction or an explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                // Each of the five text views gets textColorTextView with the constant argument 1.
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileTitle, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileFb, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileFbUserId, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileInsta, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileInstaUserId, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
