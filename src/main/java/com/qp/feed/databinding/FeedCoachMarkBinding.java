/*
 * Holds typed references to the five views of the feed_coach_mark layout: a ConstraintLayout, two
 * ImageViews, a RegularTextView title and a plain View. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with R.layout.feed_coach_mark. The data
 * binding library picks, by that layout id, the subclass that supplies the views to the
 * constructor, and every field is final and set once there.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickToCreate;

  @NonNull
  public final ImageView coachMarksImage;

  @NonNull
  public final RegularTextView title;

  @NonNull
  public final ImageView tooltipBox;

  @NonNull
  public final View view;

  /**
   * The views come in field order; _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  public FeedCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clickToCreate, ImageView coachMarksImage, RegularTextView title,
      ImageView tooltipBox, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickToCreate = clickToCreate;
    this.coachMarksImage = coachMarksImage;
    this.title = title;
    this.tooltipBox = tooltipBox;
    this.view = view;
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FeedCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root supplies layout params even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes through unchanged; the result depends on the library mapping
    // R.layout.feed_coach_mark to this class.
    return ViewDataBinding.<FeedCoachMarkBinding>inflateInternal(inflater, R.layout.feed_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<FeedCoachMarkBinding>inflateInternal(inflater, R.layout.feed_coach_mark, null, false, component);
  }

  /**
   * Binds an existing feed_coach_mark root; it creates no views.
   */
  public static FeedCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding keyed by the layout id, hence the cast.
    return (FeedCoachMarkBinding)bind(component, view, R.layout.feed_coach_mark);
  }
}
