/*
 * Builds the auto-suggestion row binding. It maps six slots into the parent's fields and keeps an
 * extra plain View at slot 3. Only the two icons are found by id; the root container, name, count
 * and the slot-3 view come from layout tags, and each tag is cleared afterwards. When the single
 * dirty bit is set, executeBindings styles the slot-3 view's background and the name and count
 * texts.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class DiscoverAutoSuggestionAdapterItemBindingImpl extends DiscoverAutoSuggestionAdapterItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the two icons are found by id; slots 0 to 3 are reached through tags.
    sViewsWithIds.put(R.id.ImgPlay, 4);
    sViewsWithIds.put(R.id.ImgEye, 5);
  }

  /**
   * Has no id in the layout, so it is kept only here for the adapter call in executeBindings.
   */
  @NonNull
  public final android.view.View mboundView3;

  public DiscoverAutoSuggestionAdapterItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: container, name, count, the slot-3 view, play icon and eye icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  public DiscoverAutoSuggestionAdapterItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root container at slot 0 doubles as qpDiscoverMainContent, so that field is the same
    // view as the root.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.qp.base.presentation.customView.BoldTextView) bindings[1]
        );
    this.mboundView3 = (android.view.View) bindings[3];
    // Each tag-located view has its tag cleared once it is captured.
    this.mboundView3.setTag(null);
    this.qpDiscoverCount.setTag(null);
    this.qpDiscoverMainContent.setTag(null);
    this.qpDiscoverName.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first pass applies all four styling calls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so assigning it is enough to cover all pending work.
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
        // Reads and zeroes the flags in one locked step so no invalidation is lost between them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgDisableBackgroundColor(this.mboundView3, 1);
      // The count gets two adapters in sequence. Reordering them could change which one last
      // touches the view, so keep the order.
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverCount, 3);
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.textInActiveColorTextView(this.qpDiscoverCount, 1);
      com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverName, 2);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
