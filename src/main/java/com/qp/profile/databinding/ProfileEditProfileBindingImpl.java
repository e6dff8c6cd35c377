/*
 * Concrete binding for the edit-profile layout. It locates 25 views once, clears the tags on the
 * ones it colors, and on each binding pass applies color adapters for text, hint, icon, background
 * and progress-bar tint. mapBindings fills slots 0 to 17 from tagged views and slots 18 to 24
 * through sViewsWithIds. Two tagged views, in slots 4 and 8, have no field in the parent and are
 * kept here as mboundView4 and mboundView8. A single dirty bit, read and cleared under the
 * instance lock, connects invalidateAll, hasPendingBindings and executeBindings.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileEditProfileBindingImpl extends ProfileEditProfileBinding {

    /**
     * Slots 18 to 24 go to views referenced by id that executeBindings never colors, such as
     * toolbarContainer and imgEdit. Every slot must be unique and below 25.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 18);
        sViewsWithIds.put(R.id.img_edit, 19);
        sViewsWithIds.put(R.id.lay_full_name, 20);
        sViewsWithIds.put(R.id.lay_user_name, 21);
        sViewsWithIds.put(R.id.qp_profile_error_image, 22);
        sViewsWithIds.put(R.id.qp_profile_is_user_name_available, 23);
        sViewsWithIds.put(R.id.lay_about, 24);
    }
    // views
    @NonNull
    public final com.qp.base.presentation.customView.MediumTextView mboundView4;
    @NonNull
    public final com.qp.base.presentation.customView.MediumTextView mboundView8;

    public ProfileEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, indices 0 to 24, where 24 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    public ProfileEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent constructor, not the slot numbers. For example, slot
        // 14 is edtAbout, slot 5 is edtFullName and slot 9 is edtUserName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qp.presentation.customView.QPEditText) bindings[14]
            , (com.qp.presentation.customView.QPEditText) bindings[5]
            , (com.qp.presentation.customView.QPEditText) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[13]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[15]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[6]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[16]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[7]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[12]
            );
        this.dataContainer.setTag(null);
        this.edtAbout.setTag(null);
        this.edtFullName.setTag(null);
        this.edtUserName.setTag(null);
        this.imgUserProfile.setTag(null);
        // Assigned after super returns because the parent constructor takes no parameter for slots
        // 4 and 8; both are then cleared like the other colored views.
        this.mboundView4 = (com.qp.base.presentation.customView.MediumTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.qp.base.presentation.customView.MediumTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressImgUpload.setTag(null);
        this.progressProfileUpdate.setTag(null);
        this.qpProfileRightImage.setTag(null);
        this.qpProfileUserNmaeProgressBar.setTag(null);
        this.txtAbout.setTag(null);
        this.txtAboutLimit.setTag(null);
        this.txtFullName.setTag(null);
        this.txtFullNameLimit.setTag(null);
        this.txtSave.setTag(null);
        this.txtUserName.setTag(null);
        this.txtUserNameLimit.setTag(null);
        // Stores this binding as the root's tag so a later bind call on the same root can return
        // it.
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id without storing the value or setting a dirty bit, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields were registered, so nothing outside invalidateAll
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step means an invalidateAll that arrives
        // while the adapters run leaves 0x1 set and requests another pass. Trace: after
        // construction dirtyFlags is 0x1, 0x1 & 0x1 is nonzero, all adapters run, and
        // hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each edit field gets the hint adapter from com.qp.presentation.utils.ui and then the
            // text adapter from com.qp.base.presentation.utils. Both classes are named
            // ColorBindingAdapterKt, so the package decides which one runs.
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintSecondaryColor(this.edtAbout, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtAbout, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintSecondaryColor(this.edtFullName, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtFullName, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintSecondaryColor(this.edtUserName, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtUserName, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.mboundView4, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.mboundView8, 1);
            // All three progress bars use the same indeterminate-tint adapter with the argument 1.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressImgUpload, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressProfileUpdate, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.qpProfileRightImage, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpProfileUserNmaeProgressBar, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtAbout, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtAboutLimit, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtFullName, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtFullNameLimit, 1);
            // txtSave is the only view given textDefaultColorTextView instead of
            // textColorTextView.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtSave, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserNameLimit, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
