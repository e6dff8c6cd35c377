/*
 * Declares the data-binding fields for one leaderboard list row and the static ways to build its
 * binding. The row holds a user name, profile image, video thumbnail with a like count, a serial
 * number text with a position image, two ConstraintLayouts and a plain view. The inflate and bind
 * overloads all end in the library's inflateInternal or bind with R.layout.leaderboard_listview.
 * The module mapper then checks the root tag "layout/leaderboard_listview_0" and builds
 * LeaderboardListviewBindingImpl.
 */
package com.qp.leaderboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.leaderboard.R;

/**
 * Abstract because the concrete subclass that the mapper creates supplies the views from its slot
 * array.
 */
public abstract class LeaderboardListviewBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpLeaderboardItemUserName;

  @NonNull
  public final SimpleDraweeView qpLeaderboardItemUserProfileImg;

  @NonNull
  public final SimpleDraweeView qpLeaderboardItemVideoThumb;

  @NonNull
  public final RegularTextView qpLeaderboardItemVideoThumbLikeCount;

  @NonNull
  public final ConstraintLayout qpLeaderboardItemView;

  @NonNull
  public final RegularTextView qpLeaderboardItemViewSno;

  @NonNull
  public final AppCompatImageView qpLeaderboardItemViewSnoPos;

  @NonNull
  public final ConstraintLayout qpLeaderboardParentCardView;

  @NonNull
  public final View qpView;

  /**
   * The views arrive already cast, in this parameter order; the fields are final and never
   * reassigned.
   */
  public LeaderboardListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpLeaderboardItemUserName,
      SimpleDraweeView qpLeaderboardItemUserProfileImg,
      SimpleDraweeView qpLeaderboardItemVideoThumb,
      RegularTextView qpLeaderboardItemVideoThumbLikeCount,
      ConstraintLayout qpLeaderboardItemView, RegularTextView qpLeaderboardItemViewSno,
      AppCompatImageView qpLeaderboardItemViewSnoPos,
      ConstraintLayout qpLeaderboardParentCardView, View qpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpLeaderboardItemUserName = qpLeaderboardItemUserName;
    this.qpLeaderboardItemUserProfileImg = qpLeaderboardItemUserProfileImg;
    this.qpLeaderboardItemVideoThumb = qpLeaderboardItemVideoThumb;
    this.qpLeaderboardItemVideoThumbLikeCount = qpLeaderboardItemVideoThumbLikeCount;
    this.qpLeaderboardItemView = qpLeaderboardItemView;
    this.qpLeaderboardItemViewSno = qpLeaderboardItemViewSno;
    this.qpLeaderboardItemViewSnoPos = qpLeaderboardItemViewSnoPos;
    this.qpLeaderboardParentCardView = qpLeaderboardParentCardView;
    this.qpView = qpView;
  }

  @NonNull
  public static LeaderboardListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeaderboardListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Suited to list rows: a parent lets the inflater size the row, while attachToRoot false
    // leaves attaching to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.leaderboard_listview must match the id the module mapper registers, or no binding
    // is produced.
    return ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_listview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaderboardListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so layout parameters from the parent are not
    // applied.
    return ViewDataBinding.<LeaderboardListviewBinding>inflateInternal(inflater, R.layout.leaderboard_listview, null, false, component);
  }

  public static LeaderboardListviewBinding bind(@NonNull View view) {
    // For a row view that is already inflated; the view must carry the layout tag the mapper
    // checks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns LeaderboardListviewBindingImpl for this layout id;
    // an untagged view makes the mapper throw a RuntimeException.
    return (LeaderboardListviewBinding)bind(component, view, R.layout.leaderboard_listview);
  }
}
