/*
 * Holds typed references to the views of the creator_tag_friend_dialog_vertical layout, with
 * static factories that inflate that layout or wrap a view inflated from it. It mirrors the
 * tag-friend dialog binding, with three differences: qpCreatorProgressBar is a real ProgressBar,
 * the title is a RegularTextView, and qpTvNoData is added. The plain factories pass
 * DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.creator_tag_friend_dialog_vertical to ViewDataBinding. The constructor sets every
 * final, non-null field.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;
import com.qp.presentation.customView.QPEditText;

public abstract class CreatorTagFriendDialogVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qpCreatorClChildContainer;

  @NonNull
  public final ConstraintLayout qpCreatorClMainContainer;

  @NonNull
  public final AppCompatImageView qpCreatorDialogClearText;

  @NonNull
  public final QPEditText qpCreatorDialogEdittextSearch;

  @NonNull
  public final CardView qpCreatorDialogEdittextSearchBg;

  @NonNull
  public final RecyclerView qpCreatorDialogRecyclerView;

  @NonNull
  public final RegularTextView qpCreatorDialogTop;

  /**
   * Typed as a plain View, so a caller must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View qpCreatorDialogTopView;

  /**
   * Here the field is the ProgressBar itself, not a ConstraintLayout wrapper, so callers can use
   * ProgressBar methods on it directly.
   */
  @NonNull
  public final ProgressBar qpCreatorProgressBar;

  /**
   * This view exists only in the vertical layout.
   */
  @NonNull
  public final RegularTextView qpTvNoData;

  /**
   * Fields are assigned in parameter order, and a subclass must pass the views in that order.
   * qpCreatorDialogTop and qpTvNoData are both RegularTextView, so swapping them would compile
   * without error.
   */
  public CreatorTagFriendDialogVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout qpCreatorClChildContainer,
      ConstraintLayout qpCreatorClMainContainer, AppCompatImageView qpCreatorDialogClearText,
      QPEditText qpCreatorDialogEdittextSearch, CardView qpCreatorDialogEdittextSearchBg,
      RecyclerView qpCreatorDialogRecyclerView, RegularTextView qpCreatorDialogTop,
      View qpCreatorDialogTopView, ProgressBar qpCreatorProgressBar, RegularTextView qpTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorClChildContainer = qpCreatorClChildContainer;
    this.qpCreatorClMainContainer = qpCreatorClMainContainer;
    this.qpCreatorDialogClearText = qpCreatorDialogClearText;
    this.qpCreatorDialogEdittextSearch = qpCreatorDialogEdittextSearch;
    this.qpCreatorDialogEdittextSearchBg = qpCreatorDialogEdittextSearchBg;
    this.qpCreatorDialogRecyclerView = qpCreatorDialogRecyclerView;
    this.qpCreatorDialogTop = qpCreatorDialogTop;
    this.qpCreatorDialogTopView = qpCreatorDialogTopView;
    this.qpCreatorProgressBar = qpCreatorProgressBar;
    this.qpTvNoData = qpTvNoData;
  }

  /**
   * Adds the layout to root only when attachToRoot is true. A null root is allowed when not
   * attaching.
   */
  @NonNull
  public static CreatorTagFriendDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is detached, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static CreatorTagFriendDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from creator_tag_friend_dialog_vertical, since that is the
   * layout id used.
   */
  @NonNull
  public static CreatorTagFriendDialogVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call with the vertical layout id.
    return ViewDataBinding.<CreatorTagFriendDialogVerticalBinding>inflateInternal(inflater, R.layout.creator_tag_friend_dialog_vertical, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.<CreatorTagFriendDialogVerticalBinding>inflateInternal(inflater, R.layout.creator_tag_friend_dialog_vertical, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendDialogVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding result to this binding type.
    return (CreatorTagFriendDialogVerticalBinding)bind(component, view, R.layout.creator_tag_friend_dialog_vertical);
  }
}
