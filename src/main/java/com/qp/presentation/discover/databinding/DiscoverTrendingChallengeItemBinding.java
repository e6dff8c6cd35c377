/*
 * Declares typed references to the views of the trending challenge item layout, along with the
 * static entry points that create them. Every inflate overload ends in inflateInternal with the
 * same layout resource, and every bind overload ends in the base bind. The concrete subclass that
 * the data binding runtime produces then fills these fields. The short overloads supply the
 * default binding component, while the deprecated ones let a caller pass its own. Callers read the
 * public final fields instead of searching the view tree, and the fields never change after
 * construction.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverTrendingChallengeItemBinding extends ViewDataBinding {
  /**
   * Nested list inside the card. The binding only holds the reference, and nothing here sets an
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView qpDiscoverChallengeChildRecyclerView;

  /**
   * Join button, typed as the text view class; the implementation applies both a text colour and a
   * tint to it.
   */
  @NonNull
  public final RegularTextView qpDiscoverChallengeJoinBtn;

  @NonNull
  public final RegularTextView qpDiscoverChallengeTitle;

  @NonNull
  public final RegularTextView qpDiscoverChallengeViewCount;

  /**
   * Root card of the item. The implementation receives it in slot 0, so it is the view returned as
   * the binding root.
   */
  @NonNull
  public final CardView qpDiscoverItem;

  @NonNull
  public final SimpleDraweeView qpDiscoverThumbnail;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount goes straight
   * to the base class as the number of observed fields, which is 0 in the implementation.
   */
  public DiscoverTrendingChallengeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView qpDiscoverChallengeChildRecyclerView,
      RegularTextView qpDiscoverChallengeJoinBtn, RegularTextView qpDiscoverChallengeTitle,
      RegularTextView qpDiscoverChallengeViewCount, CardView qpDiscoverItem,
      SimpleDraweeView qpDiscoverThumbnail) {
    // The base class must be initialised before the fields are assigned, as Java requires for a
    // super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverChallengeChildRecyclerView = qpDiscoverChallengeChildRecyclerView;
    this.qpDiscoverChallengeJoinBtn = qpDiscoverChallengeJoinBtn;
    this.qpDiscoverChallengeTitle = qpDiscoverChallengeTitle;
    this.qpDiscoverChallengeViewCount = qpDiscoverChallengeViewCount;
    this.qpDiscoverItem = qpDiscoverItem;
    this.qpDiscoverThumbnail = qpDiscoverThumbnail;
  }

  /**
   * With attachToRoot true the inflated item is added to root. With false, root only supplies
   * layout parameters, which is the usual case for list items that a RecyclerView attaches itself.
   */
  @NonNull
  public static DiscoverTrendingChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverTrendingChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the runtime returning the binding class registered for
    // discover_trending_challenge_item.
    return (DiscoverTrendingChallengeItemBinding)inflateInternal(inflater, R.layout.discover_trending_challenge_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item's root gets no parent-derived layout parameters.
   */
  @NonNull
  public static DiscoverTrendingChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverTrendingChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiscoverTrendingChallengeItemBinding)inflateInternal(inflater, R.layout.discover_trending_challenge_item, null, false, component);
  }

  /**
   * Expects a view already inflated from discover_trending_challenge_item, for example an existing
   * item view, and returns the binding for it.
   */
  public static DiscoverTrendingChallengeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverTrendingChallengeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverTrendingChallengeItemBinding)bind(component, view, R.layout.discover_trending_challenge_item);
  }
}
