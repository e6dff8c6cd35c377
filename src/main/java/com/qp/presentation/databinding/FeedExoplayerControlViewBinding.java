/*
 * Gives typed access to the views of the feed player control layout. These include a time bar from
 * ExoPlayer's UI library, position and duration labels, their containers and two plain views. All
 * inflate and bind overloads resolve through the data binding framework with
 * R.layout.feed_exoplayer_control_view, using the default component when none is given. The
 * framework supplies the concrete subclass that fills these fields.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedExoplayerControlViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final RegularTextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Named layout_2, although the implementation fills it from the view with id R.id.layout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final View view;

  /**
   * Each argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected FeedExoplayerControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottom, RegularTextView exoDuration, TextView exoPosition,
      DefaultTimeBar exoProgress, ConstraintLayout layout_2, LinearLayout layoutDuration,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.layout_2 = layout_2;
    this.layoutDuration = layoutDuration;
    this.view = view;
  }

  @NonNull
  public static FeedExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<FeedExoplayerControlViewBinding>inflateInternal(inflater, R.layout.feed_exoplayer_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent.
    return ViewDataBinding.<FeedExoplayerControlViewBinding>inflateInternal(inflater, R.layout.feed_exoplayer_control_view, null, false, component);
  }

  public static FeedExoplayerControlViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedExoplayerControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from feed_exoplayer_control_view.
    return (FeedExoplayerControlViewBinding)bind(component, view, R.layout.feed_exoplayer_control_view);
  }
}
