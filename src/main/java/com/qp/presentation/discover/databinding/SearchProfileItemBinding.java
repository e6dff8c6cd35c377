/*
 * Holds final references to six views of the search_profile_item layout, two of them
 * ConstraintLayouts. It also provides static ways to inflate that layout or to bind a view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which give the layout id to ViewDataBinding so that it
 * creates the concrete binding. The constructor is the only place the fields are assigned.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.discover.R;

public abstract class SearchProfileItemBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 0 and clears its tag, unlike qpDiscoverUserIconView, which it
   * looks up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MediumTextView qpDiscoverFollowers;

  @NonNull
  public final MediumTextView qpDiscoverFullName;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  @NonNull
  public final ConstraintLayout qpDiscoverUserIconView;

  @NonNull
  public final BoldTextView qpDiscoverUserName;

  public SearchProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MediumTextView qpDiscoverFollowers,
      MediumTextView qpDiscoverFullName, SimpleDraweeView qpDiscoverPlaceholder,
      ConstraintLayout qpDiscoverUserIconView, BoldTextView qpDiscoverUserName) {
    // The local field count reaches the base class before any view is stored. The Impl passes 0,
    // and its onFieldChange never reacts to a change.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.qpDiscoverFollowers = qpDiscoverFollowers;
    this.qpDiscoverFullName = qpDiscoverFullName;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    this.qpDiscoverUserIconView = qpDiscoverUserIconView;
    this.qpDiscoverUserName = qpDiscoverUserName;
  }

  @NonNull
  public static SearchProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as given, so with true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchProfileItemBinding>inflateInternal(inflater, R.layout.search_profile_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<SearchProfileItemBinding>inflateInternal(inflater, R.layout.search_profile_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SearchProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchProfileItemBinding)bind(component, view, R.layout.search_profile_item);
  }
}
