/*
 * Declares the data binding type for the challenge search item layout, exposing its image card,
 * item container, join button, search image, title and view count. The static inflate and bind
 * methods hand the layout resource to the data binding runtime, which builds the concrete instance
 * and returns it as this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

/**
 * Abstract because the data binding runtime returns the concrete instance for this layout.
 */
public abstract class DiscoverChallengeSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView qpDiscoverImageLayout;

  @NonNull
  public final ConstraintLayout qpDiscoverItem;

  @NonNull
  public final RegularTextView qpDiscoverJoinBtn;

  @NonNull
  public final SimpleDraweeView qpDiscoverSearchImg;

  @NonNull
  public final BoldTextView qpDiscoverTitle;

  @NonNull
  public final MediumTextView qpDiscoverViewsCount;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sets up tracking for that many observable
   * fields.
   */
  public DiscoverChallengeSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView qpDiscoverImageLayout, ConstraintLayout qpDiscoverItem,
      RegularTextView qpDiscoverJoinBtn, SimpleDraweeView qpDiscoverSearchImg,
      BoldTextView qpDiscoverTitle, MediumTextView qpDiscoverViewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverImageLayout = qpDiscoverImageLayout;
    this.qpDiscoverItem = qpDiscoverItem;
    this.qpDiscoverJoinBtn = qpDiscoverJoinBtn;
    this.qpDiscoverSearchImg = qpDiscoverSearchImg;
    this.qpDiscoverTitle = qpDiscoverTitle;
    this.qpDiscoverViewsCount = qpDiscoverViewsCount;
  }

  public static DiscoverChallengeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverChallengeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverChallengeSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverChallengeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; the cast holds only when the layout id
    // maps to a subclass of this type.
    return (DiscoverChallengeSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_challenge_search_item, root, attachToRoot, component);
  }

  @Deprecated
  public static DiscoverChallengeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attach false, so the inflated view is returned unattached.
    return (DiscoverChallengeSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_challenge_search_item, null, false, component);
  }

  @Deprecated
  public static DiscoverChallengeSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id, and the cast relies on that view
    // coming from this layout.
    return (DiscoverChallengeSearchItemBinding)bind(component, view, R.layout.discover_challenge_search_item);
  }
}
