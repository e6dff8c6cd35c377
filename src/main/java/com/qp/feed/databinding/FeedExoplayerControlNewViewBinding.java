/*
 * Declares typed view fields for the player control layout that holds the time bar and the
 * position and duration labels, and sends every inflate and bind through the data binding library.
 * The abstract class only stores the four views; the concrete subclass supplies dirty tracking and
 * binding execution. Overloads without a component use DataBindingUtil.getDefaultComponent(), so
 * both paths end in the same library calls with the same layout resource.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.qp.feed.R;

public abstract class FeedExoplayerControlNewViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout layoutDuration;

  public FeedExoplayerControlNewViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exoDuration, TextView exoPosition, DefaultTimeBar exoProgress,
      LinearLayout layoutDuration) {
    // _localFieldCount tells the base class how many observable fields to track, and the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.layoutDuration = layoutDuration;
  }

  @NonNull
  public static FeedExoplayerControlNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedExoplayerControlNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to it, so the
    // result is the concrete subclass cast to this type.
    return ViewDataBinding.<FeedExoplayerControlNewViewBinding>inflateInternal(inflater, R.layout.feed_exoplayer_control_new_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedExoplayerControlNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedExoplayerControlNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedExoplayerControlNewViewBinding>inflateInternal(inflater, R.layout.feed_exoplayer_control_new_view, null, false, component);
  }

  public static FeedExoplayerControlNewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedExoplayerControlNewViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout and builds it over the
    // existing view.
    return (FeedExoplayerControlNewViewBinding)bind(component, view, R.layout.feed_exoplayer_control_new_view);
  }
}
