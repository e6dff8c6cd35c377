/*
 * Builds the shimmer card binding. It maps a two-slot array: the card root at 0 and the
 * placeholder at 1. Neither view is found by id; both come from layout tags, which are cleared
 * once the views are captured. One dirty bit triggers two background adapters in executeBindings:
 * one for the card and one for the placeholder.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscoverCardShimmerViewBindingImpl extends DiscoverCardShimmerViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  public DiscoverCardShimmerViewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A null id table means both slots are filled only from tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  public DiscoverCardShimmerViewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Both views carried tags used for lookup; clearing them leaves no marker behind.
    this.mboundView0.setTag(null);
    this.qpDiscoverPlaceholder.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit so the first pass styles both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding ever sets.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swaps the flags to zero under the lock so a concurrent invalidation sets the bit for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.defaultCardBgColor(this.mboundView0, 1);
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgSecondaryColor(this.qpDiscoverPlaceholder, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
