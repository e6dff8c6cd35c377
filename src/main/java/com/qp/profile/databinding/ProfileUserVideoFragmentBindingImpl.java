/*
 * Concrete binding for profile_user_video_fragment. It keeps one text view and colours it once per
 * invalidation. The constructor takes the root and the text view from a two-slot array, clears
 * their lookup tags and marks the binding dirty. The pending rebind then runs executeBindings,
 * which consumes the dirty bit and applies the tab bar text colour.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ProfileUserVideoFragmentBindingImpl extends ProfileUserVideoFragmentBinding {
  // views
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView mboundView1;

  public ProfileUserVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No id map is passed, so both slots (0 for the root, 1 for the text view) are found by tag.
    // That is why the array has size 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  public ProfileUserVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The text view is held only here, because the parent class has no field for it.
    this.mboundView1 = (com.qp.base.presentation.customView.RegularTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the colour is applied on the first rebind, although no variable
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
    // Snapshot and clear happen under the lock so that an invalidateAll arriving during the colour
    // call is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 is the only flag bit, so each full invalidation causes exactly one colour call.
    if ((dirtyFlags & 0x1L) != 0) {
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.mboundView1, 1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
