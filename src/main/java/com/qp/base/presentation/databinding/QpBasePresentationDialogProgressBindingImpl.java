/*
 * Binds a progress dialog layout made of a ConstraintLayout root holding one ProgressBar, with no
 * bindable variables. The constructor maps both views, clears their tags and calls invalidateAll.
 * The first executeBindings pass therefore applies the indeterminate tint through
 * progressBarIndeterminateTintColor. Later passes do nothing until invalidateAll sets the flag
 * again.
 */
package com.qp.base.presentation.databinding;

import android.view.View;

public class QpBasePresentationDialogProgressBindingImpl extends QpBasePresentationDialogProgressBinding  {

    public long mDirtyFlags = -1L;

    public QpBasePresentationDialogProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                       View root) {
        // Two slots and no id map: slot 0 is the root layout and slot 1 is the progress bar,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    public QpBasePresentationDialogProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ProgressBar) bindings[1]
        );
        this.layProgress.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Reads and clears the flags under the lock, so an invalidateAll that arrives during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, 1);
        }
    }
}
