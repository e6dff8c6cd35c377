/*
 * Maps the row's views into a 3-slot array, stores the text and radio views, and calls
 * invalidateAll to set the single dirty bit. executeBindings reads and clears that bit under the
 * object lock, then tints the radio and colors the text. With no variables and no observed fields,
 * only invalidateAll sets the bit again.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileReportUserOptionItemBindingImpl extends ProfileReportUserOptionItemBinding {

    public ProfileReportUserOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null as the id map means all three slots come from mapBindings' walk of the
        // layout: 0 is the root, 1 the text and 2 the radio, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public ProfileReportUserOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.qpProfileReportRadio.setTag(null);
        this.qpProfileReportText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1, the only bit
        // executeBindings tests.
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
            dirtyFlags = mDirtyFlags;
            // Example: the initial 0x1 leads to both adapter calls. Afterwards mDirtyFlags stays 0
            // and hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.qp.presentation.utils.ui.ColorBindingAdapterKt.setRadioTint(this.qpProfileReportRadio, (int) 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileReportText, (int) 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
