/*
 * Typed access to the discover_toolbar_layout views: a Toolbar as the root, a ConstraintLayout
 * inside it, a back image, a more image and a title text. All the static factories go through the
 * ViewDataBinding runtime with the discover_toolbar_layout id. The runtime creates the concrete
 * subclass, and that subclass hands the views it finds to the protected constructor. Overloads
 * that omit a component use DataBindingUtil's default one.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.R;

public abstract class DiscoverToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final MediumTextView qpDiscoverAppBarTitle;

  @NonNull
  public final ConstraintLayout qpSignupToolbarBackImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the views given by the subclass. The toolbar argument is the root view of this layout,
   * and zero observed fields are passed up.
   */
  protected DiscoverToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgBack, ImageView imgMore,
      MediumTextView qpDiscoverAppBarTitle, ConstraintLayout qpSignupToolbarBackImage,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.qpDiscoverAppBarTitle = qpDiscoverAppBarTitle;
    this.qpSignupToolbarBackImage = qpSignupToolbarBackImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DiscoverToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root. Otherwise root, which may be null, only
    // lends layout parameters.
    return ViewDataBinding.<DiscoverToolbarLayoutBinding>inflateInternal(inflater, R.layout.discover_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the toolbar comes back standalone.
    return ViewDataBinding.<DiscoverToolbarLayoutBinding>inflateInternal(inflater, R.layout.discover_toolbar_layout, null, false, component);
  }

  public static DiscoverToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a toolbar view inflated earlier from this layout. The runtime picks the implementation
    // from the layout id and the view's tag, and the cast narrows the result.
    return (DiscoverToolbarLayoutBinding)bind(component, view, R.layout.discover_toolbar_layout);
  }
}
