/*
 * Declares the typed view fields of the tag-friend item layout and the static ways to get one. The
 * inflate overloads without a component pass the default DataBindingComponent on to the deprecated
 * overloads. Those call the ViewDataBinding helpers with R.layout.creator_tag_friend_item, which
 * inflate or bind the layout and return a concrete subclass that fills these final fields through
 * the constructor.
 */
package com.qp.presentation.creator.databinding;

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
import com.qp.presentation.creator.R;

/**
 * Abstract because the fields are set only by a subclass built for the inflated layout; callers
 * reach it through inflate or bind.
 */
public abstract class CreatorTagFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qpCreatorCancel;

  @NonNull
  public final RegularTextView qpCreatorName;

  @NonNull
  public final SimpleDraweeView userIcon;

  /**
   * The _localFieldCount goes to ViewDataBinding and sizes its table of observed local fields.
   */
  public CreatorTagFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView qpCreatorCancel, RegularTextView qpCreatorName,
      SimpleDraweeView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorCancel = qpCreatorCancel;
    this.qpCreatorName = qpCreatorName;
    this.userIcon = userIcon;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new row is added to root
   * or only uses it for layout parameters.
   */
  @NonNull
  public static CreatorTagFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static CreatorTagFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static CreatorTagFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate paths end here, so the layout id in this call and in the two below must stay
    // the same.
    return ViewDataBinding.<CreatorTagFriendItemBinding>inflateInternal(inflater, R.layout.creator_tag_friend_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorTagFriendItemBinding>inflateInternal(inflater, R.layout.creator_tag_friend_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTagFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from creator_tag_friend_item.
    return (CreatorTagFriendItemBinding)bind(component, view, R.layout.creator_tag_friend_item);
  }
}
