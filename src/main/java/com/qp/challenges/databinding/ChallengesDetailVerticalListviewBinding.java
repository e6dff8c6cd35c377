/*
 * Gives typed access to the three views of the challenges_detail_vertical_listview layout: an
 * image view for the content type, a SimpleDraweeView item image and a like-count text view.
 * Instances come only from the static factories, which either inflate that layout or attach to a
 * view already inflated from it. Every overload without a component argument forwards to its
 * deprecated counterpart with DataBindingUtil's default component, and those call into
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.qp.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.challenges.R;

public abstract class ChallengesDetailVerticalListviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final SimpleDraweeView plusSawChallengeListviewItem;

  @NonNull
  public final RegularTextView plusSawChallengeListviewItemLikeCount;

  /**
   * The views are handed over once and kept in final fields, so they cannot change for the life of
   * the binding; the local field count goes straight to ViewDataBinding.
   */
  public ChallengesDetailVerticalListviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgContentType,
      SimpleDraweeView plusSawChallengeListviewItem,
      RegularTextView plusSawChallengeListviewItemLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.plusSawChallengeListviewItem = plusSawChallengeListviewItem;
    this.plusSawChallengeListviewItemLikeCount = plusSawChallengeListviewItemLikeCount;
  }

  @NonNull
  public static ChallengesDetailVerticalListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached and gets no parent
    // layout params; the caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesDetailVerticalListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChallengesDetailVerticalListviewBinding>inflateInternal(inflater, R.layout.challenges_detail_vertical_listview, null, false, bindingComponent);
  }

  @NonNull
  public static ChallengesDetailVerticalListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesDetailVerticalListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChallengesDetailVerticalListviewBinding>inflateInternal(inflater, R.layout.challenges_detail_vertical_listview, root, attachToRoot, bindingComponent);
  }

  public static ChallengesDetailVerticalListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesDetailVerticalListviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must be the root of this layout; the result is cast to this binding type.
    return (ChallengesDetailVerticalListviewBinding)bind(bindingComponent, view, R.layout.challenges_detail_vertical_listview);
  }
}
