/*
 * Concrete binding for the vertical video item. It locates the layout's views once, hands them to
 * the parent constructor, and on each rebind applies a default text color to the like count and
 * message views. A single dirty flag, guarded by synchronizing on this, records whether that work
 * is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings reads and
 * clears it before doing the work.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.profile.R;

@SuppressWarnings("unchecked")
public class ProfileVideoVerticalItemBindingImpl extends ProfileVideoVerticalItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 3 to 9 of the bindings array. Slots 0 to 2 hold the root and the two
    // text views, which are found by their binding tags instead of by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_thumbnail, 3);
    sViewsWithIds.put(R.id.card_draft, 4);
    sViewsWithIds.put(R.id.img_thumbnail_draft, 5);
    sViewsWithIds.put(R.id.img_overlay, 6);
    sViewsWithIds.put(R.id.img_more, 7);
    sViewsWithIds.put(R.id.img_content_type, 8);
    sViewsWithIds.put(R.id.info_inactive_img, 9);
  }

  public ProfileVideoVerticalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, one slot for each view located in the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ProfileVideoVerticalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[7]
        , (SimpleDraweeView) bindings[6]
        , (SimpleDraweeView) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (ImageView) bindings[9]
        , (MediumTextView) bindings[2]
        , (RegularTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clearing the lookup tags and then tagging the root with this binding lets a later bind on
    // the same root view find this instance.
    this.txtLikeCount.setTag(null);
    this.txtMsg.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
        // The flags are copied and zeroed under the lock. An invalidate that arrives while
        // bindings run therefore sets the flag again and triggers another pass instead of being
        // lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ColorBindingAdapterKt.textDefaultColorTextView(this.txtLikeCount, 1);
        ColorBindingAdapterKt.textDefaultColorTextView(this.txtMsg, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
