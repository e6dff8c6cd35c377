/*
 * Concrete binding for the progress dialog. It maps two views, with the root itself in slot 0,
 * clears their tags, and applies a fixed tint to the ProgressBar on the first executeBindings. A
 * single dirty bit, guarded by the object's lock, is its only changing state.
 */
package com.qp.base.presentation.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;

public class BasePresentationDialogProgressBindingImpl extends BasePresentationDialogProgressBinding {

  public BasePresentationDialogProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root ConstraintLayout and 1 is the ProgressBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  public BasePresentationDialogProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[1]
        );
    this.layProgress.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and schedules a rebind, so the tint is applied without the caller invoking
    // executeBindings.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a later invalidation sets the flag again
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Runs only when bit 0x1 was set; the constant 1 is passed to the adapter unchanged.
      ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
