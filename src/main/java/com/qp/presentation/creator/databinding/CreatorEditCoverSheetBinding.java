/*
 * Base data binding for the edit cover sheet layout, exposing two AppCompatImageViews, two
 * RegularTextViews and two plain views named view and view2. Subclasses locate the views and pass
 * them to the constructor, which keeps them in final fields. The plain factories supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or bind with creator_edit_cover_sheet, so every path ends
 * in the library inflating or wrapping that layout.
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

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorEditCoverSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qpCreatorImgEditCover;

  @NonNull
  public final AppCompatImageView qpCreatorImgUpdateMedia;

  @NonNull
  public final RegularTextView qpCreatorTvEditCover;

  @NonNull
  public final RegularTextView qpCreatorTvUpdateMedia;

  /**
   * The fields named view and view2 are typed only as View, so callers get no subclass methods on
   * them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The image, text and plain views are
   * assigned without checks, so they must be non-null and of the declared types.
   */
  public CreatorEditCoverSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView qpCreatorImgEditCover,
      AppCompatImageView qpCreatorImgUpdateMedia, RegularTextView qpCreatorTvEditCover,
      RegularTextView qpCreatorTvUpdateMedia, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorImgEditCover = qpCreatorImgEditCover;
    this.qpCreatorImgUpdateMedia = qpCreatorImgUpdateMedia;
    this.qpCreatorTvEditCover = qpCreatorTvEditCover;
    this.qpCreatorTvUpdateMedia = qpCreatorTvUpdateMedia;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static CreatorEditCoverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null when none was set. root
    // supplies layout params even when attachToRoot is false.
    return CreatorEditCoverSheetBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorEditCoverSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the sheet's root is returned detached and has no container layout params.
    return CreatorEditCoverSheetBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorEditCoverSheetBinding bind(@NonNull View view) {
    // Wraps an already inflated sheet view instead of creating a new one.
    return CreatorEditCoverSheetBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The viewgroup to attach to.
   * @param attachToRoot A flag specifying whether or not the inflated View should be added to root.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorEditCoverSheetBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorEditCoverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated. The type argument does not check it, so
    // creator_edit_cover_sheet must be bound by this class.
    return ViewDataBinding.<CreatorEditCoverSheetBinding>inflateInternal(inflater, R.layout.creator_edit_cover_sheet, root, attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorEditCoverSheetBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorEditCoverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view without parent layout params.
    return ViewDataBinding.<CreatorEditCoverSheetBinding>inflateInternal(inflater, R.layout.creator_edit_cover_sheet, null, false, component);
  }

  /**
   * @param view The view to bind.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorEditCoverSheetBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorEditCoverSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must have been inflated from creator_edit_cover_sheet for the
    // cast result to be valid.
    return (CreatorEditCoverSheetBinding)ViewDataBinding.bind(component, view, R.layout.creator_edit_cover_sheet);
  }
}
