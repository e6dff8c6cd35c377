/*
 * Declares the typed views of the profile list item layout and the static entry points that create
 * its binding through the data binding library. The three short overloads pick the default
 * component and delegate to the deprecated ones. Those take the component explicitly and name
 * R.layout.discover_profile_item so the library can create the matching binding. Callers receive a
 * concrete subtype such as DiscoverProfileItemBindingImpl.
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
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MediumTextView qpDiscoverFollowers;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  @NonNull
  public final ConstraintLayout qpDiscoverUserIconView;

  @NonNull
  public final RegularTextView qpDiscoverUserName;

  /**
   * Fields are filled from views the subclass has already located; _localFieldCount goes to the
   * base class unchanged.
   */
  public DiscoverProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MediumTextView qpDiscoverFollowers,
      SimpleDraweeView qpDiscoverPlaceholder, ConstraintLayout qpDiscoverUserIconView,
      RegularTextView qpDiscoverUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.qpDiscoverFollowers = qpDiscoverFollowers;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    this.qpDiscoverUserIconView = qpDiscoverUserIconView;
    this.qpDiscoverUserName = qpDiscoverUserName;
  }

  @NonNull
  public static DiscoverProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both which layout to inflate and which binding type is created for it.
    return ViewDataBinding.<DiscoverProfileItemBinding>inflateInternal(inflater, R.layout.discover_profile_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverProfileItemBinding>inflateInternal(inflater, R.layout.discover_profile_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from discover_profile_item, since the binding is
    // looked up by that layout id.
    return (DiscoverProfileItemBinding)bind(component, view, R.layout.discover_profile_item);
  }
}
