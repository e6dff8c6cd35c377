/*
 * Concrete binding for the prefixed deactivate dialog. The constructor maps three tagged views,
 * clears their tags and sets one dirty bit, so the first executeBindings applies fixed color
 * settings to the message and OK text views. No variables or observed fields exist. mDirtyFlags,
 * read and written under the object's lock, is the only state that changes.
 */
package com.qp.base.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;

public class QpBasePresentationApiDeactivateDialogLayoutBindingImpl extends QpBasePresentationApiDeactivateDialogLayoutBinding {

  public QpBasePresentationApiDeactivateDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots from the tagged views: slot 0 is the root ConstraintLayout,
    // slot 1 the message view and slot 2 the OK view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  public QpBasePresentationApiDeactivateDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RegularTextView) bindings[1]
        , (MediumTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags are cleared once the views are mapped, and setRootTag then records this binding on the
    // root view.
    this.qpPresentationTvMsg.setTag(null);
    this.qpPresentationTvOk.setTag(null);
    setRootTag(root);
    // Marks the bindings dirty so the color setters run on the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x1 flag is used; this assignment replaces the all-ones starting value during
        // construction.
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
    synchronized(this) {
      // The flags are read and cleared under the lock, so an invalidation that arrives after this
      // point is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The constant 1 goes to each ColorBindingAdapterKt setter; this block runs once per
      // invalidateAll.
      ColorBindingAdapterKt.textColorTextView(this.qpPresentationTvMsg, 1);
      ColorBindingAdapterKt.textTintColor(this.qpPresentationTvOk, 1);
      ColorBindingAdapterKt.textDefaultColorTextView(this.qpPresentationTvOk, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
