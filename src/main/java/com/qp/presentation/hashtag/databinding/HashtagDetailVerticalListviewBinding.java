/*
 * Abstract data-binding base for the hashtag_detail_vertical_listview layout, exposing its
 * content-type image, drawee and like-count text views as fields. Overloads without a component
 * use DataBindingUtil.getDefaultComponent and pass to the deprecated overloads. Those hand this
 * layout's id to ViewDataBinding.inflateInternal or bind, which obtain the concrete
 * HashtagDetailVerticalListviewBindingImpl through the module's DataBinderMapperImpl. The view
 * fields are filled once by the constructor and never reassigned.
 */
package com.qp.presentation.hashtag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.hashtag.R;

public abstract class HashtagDetailVerticalListviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final SimpleDraweeView plusSawHashtagListviewItem;

  @NonNull
  public final RegularTextView plusSawHashtagListviewItemLikeCount;

  /**
   * Called only by the Impl subclass with views already cast from its bindings array;
   * _localFieldCount gives the number of observable fields and is 0 there.
   */
  public HashtagDetailVerticalListviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgContentType,
      SimpleDraweeView plusSawHashtagListviewItem,
      RegularTextView plusSawHashtagListviewItemLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.plusSawHashtagListviewItem = plusSawHashtagListviewItem;
    this.plusSawHashtagListviewItemLikeCount = plusSawHashtagListviewItemLikeCount;
  }

  @NonNull
  public static HashtagDetailVerticalListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HashtagDetailVerticalListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HashtagDetailVerticalListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HashtagDetailVerticalListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the mapper builds for it, cast
    // to this type.
    return ViewDataBinding.<HashtagDetailVerticalListviewBinding>inflateInternal(inflater, R.layout.hashtag_detail_vertical_listview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HashtagDetailVerticalListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HashtagDetailVerticalListviewBinding>inflateInternal(inflater, R.layout.hashtag_detail_vertical_listview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HashtagDetailVerticalListviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns HashtagDetailVerticalListviewBindingImpl for this
    // layout id, and only when the root tag matches; otherwise the mapper throws.
    return (HashtagDetailVerticalListviewBinding)bind(component, view, R.layout.hashtag_detail_vertical_listview);
  }
}
