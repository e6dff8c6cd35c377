/*
 * Concrete binding for the deactivate dialog. The constructor finds the three tagged views, clears
 * their tags and sets one dirty bit, so the first executeBindings applies fixed color settings to
 * the message and OK text views. It has no variables or observed fields. The only state that
 * changes is mDirtyFlags, read and written under the object's lock.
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

public class BasePresentationApiDeactivateDialogLayoutBindingImpl extends BasePresentationApiDeactivateDialogLayoutBinding {

  public BasePresentationApiDeactivateDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from the tagged views: slot 0 is the root
    // ConstraintLayout, slot 1 the message view and slot 2 the OK view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  public BasePresentationApiDeactivateDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RegularTextView) bindings[1]
        , (MediumTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags are cleared after mapping so the binding tags do not stay on the views; setRootTag then
    // stores this binding on the root.
    this.qpPresentationTvMsg.setTag(null);
    this.qpPresentationTvOk.setTag(null);
    setRootTag(root);
    // Marks the bindings dirty so the color setters run on the first rebind without a caller
    // asking for it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class tests. The field starts as all ones, and this assignment
        // replaces that value during construction.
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
      // The flags are read and cleared under the lock, so an invalidateAll that arrives after this
      // point sets the flag again and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The same constant, 1, goes to each ColorBindingAdapterKt setter; this block runs once for
      // each invalidateAll.
      ColorBindingAdapterKt.textColorTextView(this.qpPresentationTvMsg, 1);
      ColorBindingAdapterKt.textTintColor(this.qpPresentationTvOk, 1);
      ColorBindingAdapterKt.textDefaultColorTextView(this.qpPresentationTvOk, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
