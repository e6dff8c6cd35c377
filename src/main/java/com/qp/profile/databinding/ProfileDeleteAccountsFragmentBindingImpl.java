/*
 * Concrete binding for the delete-accounts layout. It finds every view once, clears the tags on
 * the views it colors, and applies one text-color adapter to five text views whenever bindings
 * run. mapBindings fills a 12-slot array: slot 0 is the root, slots 1 to 5 are the colored text
 * views, and slots 6 to 11 are placed through sViewsWithIds. One dirty bit in mDirtyFlags, read
 * and written under the instance lock, ties invalidateAll, hasPendingBindings and executeBindings
 * together. No variable or field change ever sets it.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileDeleteAccountsFragmentBindingImpl extends ProfileDeleteAccountsFragmentBinding {

    /**
     * Gives slots to views referenced by id that executeBindings never touches. Each slot must be
     * unique and below the 12 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 6);
        sViewsWithIds.put(R.id.img_delete, 7);
        sViewsWithIds.put(R.id.img_first, 8);
        sViewsWithIds.put(R.id.img_second, 9);
        sViewsWithIds.put(R.id.img_third, 10);
        sViewsWithIds.put(R.id.cons_delete_button, 11);
    }

    public ProfileDeleteAccountsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public ProfileDeleteAccountsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters; for example, slot 11 is
        // consDeleteButton and slot 2 is textInfoTitle. The root in slot 0 is not kept as a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags on every colored view and on the root, so none of them keeps its layout
        // tag once the views are located.
        this.deleteTextTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textInfoFirst.setTag(null);
        this.textInfoSecond.setTag(null);
        this.textInfoThird.setTag(null);
        this.textInfoTitle.setTag(null);
        // Stores this binding as the root's tag so a later bind call on the same root can return
        // it.
        setRootTag(root);
        // The field initializer already set all 64 bits. This narrows them to 0x1 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, and it only schedules work; executeBindings reads the bit
        // later.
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
        // Returns true for any id without storing the value or touching the dirty bit.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered 0 local fields, so no field change
        // schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, then the adapters are applied
        // outside it, so an invalidateAll during the adapter calls sets the bit again for another
        // pass. After construction, dirtyFlags reads 0x1, the adapters run, and hasPendingBindings
        // then returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.deleteTextTitle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textInfoFirst, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textInfoSecond, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textInfoThird, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textInfoTitle, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
