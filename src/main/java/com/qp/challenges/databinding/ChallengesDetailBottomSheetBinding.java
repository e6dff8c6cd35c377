/*
 * Abstract data-binding base for the bottom sheet layout, holding two image views, two
 * RegularTextView labels and two plain views as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent(). The concrete class
 * is chosen by the module's DataBinderMapperImpl from the root view's tag.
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

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.challenges.R;

public abstract class ChallengesDetailBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qpChallengesImgShare;

  @NonNull
  public final AppCompatImageView qpChallengesImgViewLeaderboard;

  @NonNull
  public final RegularTextView qpChallengesTvShare;

  @NonNull
  public final RegularTextView qpChallengesTvViewLeaderboard;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Arguments are assigned in parameter order, so the subclass must pass each mapped view in the
   * matching position. The image and text parameters share types in pairs, so a swap still
   * compiles.
   */
  public ChallengesDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView qpChallengesImgShare,
      AppCompatImageView qpChallengesImgViewLeaderboard, RegularTextView qpChallengesTvShare,
      RegularTextView qpChallengesTvViewLeaderboard, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpChallengesImgShare = qpChallengesImgShare;
    this.qpChallengesImgViewLeaderboard = qpChallengesImgViewLeaderboard;
    this.qpChallengesTvShare = qpChallengesTvShare;
    this.qpChallengesTvViewLeaderboard = qpChallengesTvViewLeaderboard;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ChallengesDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.challenges_detail_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChallengesDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.challenges_detail_bottom_sheet, null, false, component);
  }

  public static ChallengesDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolution goes through the layout id. The view's tag must be
    // layout/challenges_detail_bottom_sheet_0, or the mapper throws IllegalArgumentException; an
    // untagged view throws RuntimeException.
    return (ChallengesDetailBottomSheetBinding)bind(component, view, R.layout.challenges_detail_bottom_sheet);
  }
}
