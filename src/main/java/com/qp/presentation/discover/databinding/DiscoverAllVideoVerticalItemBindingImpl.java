/*
 * Builds the vertical video item binding. It maps a four-slot view array into the parent's three
 * fields and applies one text color adapter to the count. The id table covers only the icon and
 * placeholder. The card root at slot 0 and the count at slot 1 are found through their layout
 * tags, which is why both have their tags cleared. A single dirty bit, set by the constructor and
 * invalidateAll, triggers the adapter once per pass in executeBindings.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class DiscoverAllVideoVerticalItemBindingImpl extends DiscoverAllVideoVerticalItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only views addressed by id appear here. Slots 0 and 1 are filled from tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qp_profile_icon_love, 2);
    sViewsWithIds.put(R.id.qp_discover_placeholder, 3);
  }

  public DiscoverAllVideoVerticalItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: card, count, icon, placeholder.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public DiscoverAllVideoVerticalItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on this slot order; swapping indices would put the wrong view in a field
    // and throw ClassCastException.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // The count was located by tag, so its tag is cleared once it has been captured.
    this.qpProfileLoveCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so assigning it is the same as setting all pending work.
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
    // Taking and zeroing the flags together lets invalidateAll on another thread queue a fresh
    // pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileLoveCount, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
