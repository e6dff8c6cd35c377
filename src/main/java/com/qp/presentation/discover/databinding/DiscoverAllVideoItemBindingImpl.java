/*
 * Builds the concrete binding for the all-video item. It maps the inflated tree into a six-slot
 * array, passes five slots to the parent's fields and keeps the root card for itself. One dirty
 * bit drives all work. The constructor and invalidateAll set it and request a rebind, and
 * executeBindings clears it under the lock and applies the card background adapter. There are no
 * variables or observed fields, so only invalidateAll marks the binding dirty again.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class DiscoverAllVideoItemBindingImpl extends DiscoverAllVideoItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root card,
    // which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qp_discover_placeholder, 1);
    sViewsWithIds.put(R.id.qp_discover_cl_text_container, 2);
    sViewsWithIds.put(R.id.qp_discover_text, 3);
    sViewsWithIds.put(R.id.qp_discover_textview2, 4);
    sViewsWithIds.put(R.id.img_content_type, 5);
  }

  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  public DiscoverAllVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  public DiscoverAllVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observed fields, matching onFieldChange, which handles none. Each index must
    // match the id table or the casts fail.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag left on the root by the layout so it no longer carries that marker.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass so the card background is applied before the item is shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, because 0x1 is the only flag this binding uses.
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
    // Reading and clearing in one locked step means a concurrent invalidateAll either lands before
    // the read or sets the bit again for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.defaultCardBgColor(this.mboundView0, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
