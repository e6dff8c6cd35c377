/*
 * Holds typed references to the views of the creator_tag_friend_dialog layout, and offers static
 * factories that inflate that layout or wrap a view already inflated from it. The plain factories
 * add DataBindingUtil's default component and call the deprecated overloads, which pass
 * R.layout.creator_tag_friend_dialog to ViewDataBinding. All fields are final and non-null, and
 * the constructor sets them. The abstract class leaves view collection and binding logic to its
 * subclass.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.BoldTextView;
import com.qp.presentation.creator.R;
import com.qp.presentation.customView.QPEditText;

public abstract class CreatorTagFriendDialogBinding extends ViewDataBinding {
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
  public final BoldTextView qpCreatorDialogTop;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View qpCreatorDialogTopView;

  /**
   * In this layout the field is a ConstraintLayout. The indeterminate ProgressBar inside it is
   * held only by the subclass, as indeterminateProgressBar.
   */
  @NonNull
  public final ConstraintLayout qpCreatorProgressBar;

  /**
   * The views are stored in parameter order. Three parameters share the ConstraintLayout type, so
   * a reordered call would still compile but would bind the wrong views.
   */
  public CreatorTagFriendDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout qpCreatorClChildContainer,
      ConstraintLayout qpCreatorClMainContainer, AppCompatImageView qpCreatorDialogClearText,
      QPEditText qpCreatorDialogEdittextSearch, CardView qpCreatorDialogEdittextSearchBg,
      RecyclerView qpCreatorDialogRecyclerView, BoldTextView qpCreatorDialogTop,
      View qpCreatorDialogTopView, ConstraintLayout qpCreatorProgressBar) {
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
  }

  /**
   * When attachToRoot is true the layout is added to root. Otherwise root, which may be null, only
   * supplies layout params.
   */
  @NonNull
  public static CreatorTagFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static CreatorTagFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from creator_tag_friend_dialog, because that layout id is passed on.
   */
  @NonNull
  public static CreatorTagFriendDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call, which turns the layout into views and builds the
    // binding.
    return ViewDataBinding.<CreatorTagFriendDialogBinding>inflateInternal(inflater, R.layout.creator_tag_friend_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as calling the four-argument overload with a null root and attachToRoot set to
    // false.
    return ViewDataBinding.<CreatorTagFriendDialogBinding>inflateInternal(inflater, R.layout.creator_tag_friend_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding result to this type.
    return (CreatorTagFriendDialogBinding)bind(component, view, R.layout.creator_tag_friend_dialog);
  }
}
