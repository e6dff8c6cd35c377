/*
 * Holds the four views of one row in the following list, R.layout.profile_following_item: a drawee
 * image view and three text views. An instance comes from inflate for a new row or from bind for a
 * row view that already exists. Both paths end in ViewDataBinding with this layout id and, unless
 * one is given, DataBindingUtil's default component.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.profile.R;

public abstract class ProfileFollowingItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final MediumTextView txtFollow;

  @NonNull
  public final MediumTextView txtUserHandle;

  @NonNull
  public final BoldTextView txtUserName;

  /**
   * Stores the image view and the three text views as the concrete subclass passes them,
   * unchecked.
   */
  public ProfileFollowingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgUserProfile, MediumTextView txtFollow, MediumTextView txtUserHandle,
      BoldTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserProfile = imgUserProfile;
    this.txtFollow = txtFollow;
    this.txtUserHandle = txtUserHandle;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ProfileFollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass the list as root with attachToRoot false, so layout params come
    // from the parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFollowingItemBinding>inflateInternal(inflater, R.layout.profile_following_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileFollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ProfileFollowingItemBinding>inflateInternal(inflater, R.layout.profile_following_item, null, false, component);
  }

  public static ProfileFollowingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFollowingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this row layout.
    return (ProfileFollowingItemBinding)bind(component, view, R.layout.profile_following_item);
  }
}
