/*
 * Concrete binding for profile_timeline_video_item. It finds its views, hands them to the parent,
 * and applies one fixed colouring step to the two counter texts. The constructor fills an array
 * through mapBindings, passes the slots to the parent in parameter order, then marks the binding
 * dirty. When the pending rebind runs executeBindings, the dirty bit is consumed and the colour
 * adapter is called. There are no variables or observed fields, so only invalidateAll ever sets
 * the bit again.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qp.profile.R;

@SuppressWarnings("unchecked")
public class ProfileTimelineVideoItemBindingImpl extends ProfileTimelineVideoItemBinding {
  /**
   * Maps view ids to slots in the bindings array; for example, img_overlay goes to slot 5, which
   * becomes the parent's imgOverlay. Slot 0 (the root CardView) and slots 1 and 2 (the two
   * counters) are not listed here, so mapBindings must find them by tag rather than by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qp_profile_icon_love, 3);
    sViewsWithIds.put(R.id.placeholder, 4);
    sViewsWithIds.put(R.id.img_overlay, 5);
    sViewsWithIds.put(R.id.qp_profile_icon_eye, 6);
    sViewsWithIds.put(R.id.qp_profile_content_type, 7);
    sViewsWithIds.put(R.id.info_inactive_img, 8);
  }

  public ProfileTimelineVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 9 covers slots 0 to 8, the highest being info_inactive_img at slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  public ProfileTimelineVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // The root card and both counters were located through their tags. Those tags are reset to
    // null once the views are held in fields.
    this.qpProfileCount.setTag(null);
    this.qpProfileLoveCount.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the counter colours are applied on the first rebind, even though
    // no variable is ever set.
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

  /**
   * There is no variable to store, so any id is accepted, nothing changes and true is reported.
   */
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
    // The flags are copied and cleared under the lock, and the work is done outside it. An
    // invalidateAll arriving meanwhile sets the bit again and triggers another pass instead of
    // being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x1 is used. The field starts as all ones and the constructor then sets exactly
    // 0x1, so the first pass always enters this branch.
    if ((dirtyFlags & 0x1L) != 0) {
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileCount, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileLoveCount, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
