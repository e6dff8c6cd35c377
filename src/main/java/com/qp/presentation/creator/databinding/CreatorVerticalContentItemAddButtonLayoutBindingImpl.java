/*
 * Concrete binding for the add-button layout, whose only mapped view is the root CardView. The
 * one-slot array from mapBindings holds just that root. Since nothing is bound, the dirty flag
 * only records a pending rebind, which executeBindings clears.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class CreatorVerticalContentItemAddButtonLayoutBindingImpl extends CreatorVerticalContentItemAddButtonLayoutBinding {

  public CreatorVerticalContentItemAddButtonLayoutBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root, with no includes and no id table, because no child view is
    // referenced.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  public CreatorVerticalContentItemAddButtonLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((CardView) bindings[0]).setTag(null);
    // After the root's mapping tag is cleared, the root is tagged with this binding so that later
    // lookups find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is set under the lock so it cannot interleave with executeBindings clearing it.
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
    // Ignores both arguments and always returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; there is nothing to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
