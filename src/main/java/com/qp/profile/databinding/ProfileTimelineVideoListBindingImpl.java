/*
 * Concrete binding for profile_timeline_video_list. It finds the views, wraps the four included
 * shimmer layouts in their own bindings, and tints one progress bar. The constructor fills the
 * bindings array, passes the slots to the parent, keeps the slot-1 ProgressBar for itself and
 * marks the binding dirty. On the pending rebind, executeBindings consumes the dirty bit and
 * applies the indeterminate tint once. No variables or observed fields exist, so only
 * invalidateAll sets the bit again.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qp.profile.R;

@SuppressWarnings("unchecked")
public class ProfileTimelineVideoListBindingImpl extends ProfileTimelineVideoListBinding {
  /**
   * Maps view ids to slots 3 to 10; for example, shimmer_profile goes to slot 10, which becomes
   * shimmerProfile. Slots 0 to 2 (the root, the ProgressBar and its inner ConstraintLayout) are
   * absent, so they are found by tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_view1_vertical, 3);
    sViewsWithIds.put(R.id.shimmer_view2_vertical, 4);
    sViewsWithIds.put(R.id.shimmer_view3_vertical, 5);
    sViewsWithIds.put(R.id.shimmer_view4_vertical, 6);
    sViewsWithIds.put(R.id.qp_profile_recyclerView, 7);
    sViewsWithIds.put(R.id.qp_profile_tv_no_data, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
    sViewsWithIds.put(R.id.shimmer_profile, 10);
  }
  // views
  @NonNull
  public final android.widget.ProgressBar mboundView1;

  public ProfileTimelineVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 11 covers slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  public ProfileTimelineVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each included shimmer view that was found is wrapped with
    // ProfileShimmerVideoVerticalBinding.bind. A null slot gives a null nested binding instead of
    // a call to bind.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        , bindings[3] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[3]) : null
        , bindings[4] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[4]) : null
        , bindings[5] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[5]) : null
        , bindings[6] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[6]) : null
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The ProgressBar has no id in the map and no parent field, so it is kept only here for
    // executeBindings to tint.
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the tint is applied on the first rebind, even though no variable
    // is ever set.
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
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, and the tint call runs outside it. A
    // concurrent invalidateAll therefore sets the bit anew and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is the only flag. It is set by the all-ones initial value and again by
    // invalidateAll, so the tint is reapplied after every full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
        com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.mboundView1, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
