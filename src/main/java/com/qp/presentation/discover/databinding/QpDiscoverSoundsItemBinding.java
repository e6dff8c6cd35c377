/*
 * Gives typed access to the artist text, thumbnail and title views of the qp_discover_sounds_item
 * layout. It also offers static ways to create that access, either by inflating the layout or by
 * binding a view already inflated from it. The plain overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which hand the layout id to ViewDataBinding to
 * build the concrete object. Each view field is set once, in the constructor.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.discover.R;

public abstract class QpDiscoverSoundsItemBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView gluedInSoundArtist;

  @NonNull
  public final SimpleDraweeView gluedInSoundThumbnail;

  @NonNull
  public final BoldTextView gluedInSoundTitle;

  public QpDiscoverSoundsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumTextView gluedInSoundArtist, SimpleDraweeView gluedInSoundThumbnail,
      BoldTextView gluedInSoundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gluedInSoundArtist = gluedInSoundArtist;
    this.gluedInSoundThumbnail = gluedInSoundThumbnail;
    this.gluedInSoundTitle = gluedInSoundTitle;
  }

  @NonNull
  public static QpDiscoverSoundsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QpDiscoverSoundsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is detached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QpDiscoverSoundsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QpDiscoverSoundsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the layout and constructing the binding both happen in inflateInternal, keyed by
    // the layout id.
    return ViewDataBinding.<QpDiscoverSoundsItemBinding>inflateInternal(inflater, R.layout.qp_discover_sounds_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QpDiscoverSoundsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QpDiscoverSoundsItemBinding>inflateInternal(inflater, R.layout.qp_discover_sounds_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static QpDiscoverSoundsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from qp_discover_sounds_item for the cast to this type to
    // hold.
    return (QpDiscoverSoundsItemBinding)bind(component, view, R.layout.qp_discover_sounds_item);
  }
}
