/*
 * Concrete binding for the add-button item. The layout has no ids, so mapBindings finds the root
 * and one ImageView through their binding tags. The first bind pass then applies a background tint
 * to that ImageView through ColorBindingAdapterKt. invalidateAll, hasPendingBindings and
 * executeBindings cooperate through mDirtyFlags, whose only used bit, 0x1, means the tint is still
 * to be applied.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class CreatorContentItemAddButtonLayoutBindingImpl extends CreatorContentItemAddButtonLayoutBinding  {

    @NonNull
    public final ImageView mboundView1;

    public CreatorContentItemAddButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 2: slot 0 is the root and slot 1 the ImageView; the id map is null because
        // neither view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    public CreatorContentItemAddButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Flags are copied and cleared under the lock and the tint is applied outside it, so an
        // invalidateAll arriving meanwhile sets the bit again and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ColorBindingAdapterKt.buttonBackgroundTintColor(mboundView1, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
