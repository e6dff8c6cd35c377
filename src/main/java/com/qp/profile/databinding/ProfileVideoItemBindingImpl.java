/*
 * Concrete binding for profile_video_item. It finds the item's views and colours its message text
 * once per invalidation. The constructor fills the bindings array through mapBindings, passes the
 * slots to the parent in parameter order, clears the lookup tags and marks the binding dirty. On
 * the pending rebind, executeBindings consumes the dirty bit and applies the default text colour
 * to txtMsg. With no variables or observed fields, only invalidateAll sets the bit again.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qp.profile.R;

@SuppressWarnings("unchecked")
public class ProfileVideoItemBindingImpl extends ProfileVideoItemBinding {
  /**
   * Maps view ids to slots 2 to 10; for example, card_draft goes to slot 3, which becomes
   * cardDraft. Slot 0 (the root) and slot 1 (txtMsg) are absent, so they are found by tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_thumbnail, 2);
    sViewsWithIds.put(R.id.card_draft, 3);
    sViewsWithIds.put(R.id.img_thumbnail_draft, 4);
    sViewsWithIds.put(R.id.qp_profile_cl_text_container, 5);
    sViewsWithIds.put(R.id.qp_profile_text, 6);
    sViewsWithIds.put(R.id.img_overlay, 7);
    sViewsWithIds.put(R.id.img_content_type, 8);
    sViewsWithIds.put(R.id.qp_profile_see_more, 9);
    sViewsWithIds.put(R.id.info_inactive_img, 10);
  }

  public ProfileVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 11 covers slots 0 to 10, the highest being info_inactive_img at slot 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  public ProfileVideoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root, slot 0, becomes qpProfileClDraftContainer and txtMsg is slot 1. The remaining
    // slots follow the id map, so the two SimpleDraweeView fields take slot 7 for imgOverlay and
    // slot 2 for imgThumbnail.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
        );
    // Only the two views found by tag have their tags reset to null, once they are held in fields.
    this.qpProfileClDraftContainer.setTag(null);
    this.txtMsg.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so txtMsg is coloured on the first rebind, although no variable is
    // ever set.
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
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, and the colour call runs outside it. An
    // invalidateAll arriving meanwhile re-sets the bit instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 is the only flag. The all-ones start value and every invalidateAll both include it, so
    // each full invalidation recolours txtMsg once.
    if ((dirtyFlags & 0x1L) != 0) {
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtMsg, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
