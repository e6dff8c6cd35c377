/*
 * Holds typed references to the six views of the clip-art dialog layout, either by inflating
 * R.layout.add_clip_art_dialog_fragment or by binding a view that was already inflated. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component. They
 * then delegate to the deprecated overloads, which pass the layout id to ViewDataBinding's
 * inflateInternal or bind. The class is abstract, so the instance that comes back is built by
 * those library calls, and every final view field is set in its constructor.
 */
package com.qp.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.videoeditor.R;

public abstract class AddClipArtDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpCreatorDialogCancel;

  @NonNull
  public final RegularTextView qpCreatorDialogDone;

  @NonNull
  public final MediumTextView qpCreatorDialogTitle;

  @NonNull
  public final ConstraintLayout qpTopHeader;

  @NonNull
  public final RecyclerView rvClipArt;

  @NonNull
  public final View view;

  /**
   * The superclass constructor stores the root and the number of observed local fields before the
   * view references are kept. Subclasses must pass views that belong to this layout, since nothing
   * here checks them.
   */
  public AddClipArtDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpCreatorDialogCancel, RegularTextView qpCreatorDialogDone,
      MediumTextView qpCreatorDialogTitle, ConstraintLayout qpTopHeader, RecyclerView rvClipArt,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorDialogCancel = qpCreatorDialogCancel;
    this.qpCreatorDialogDone = qpCreatorDialogDone;
    this.qpCreatorDialogTitle = qpCreatorDialogTitle;
    this.qpTopHeader = qpTopHeader;
    this.rvClipArt = rvClipArt;
    this.view = view;
  }

  @NonNull
  public static AddClipArtDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same path as the deprecated four-argument overload, with the default component filled
    // in. root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddClipArtDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddClipArtDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to add_clip_art_dialog_fragment. The generic argument types
    // the binding that inflateInternal returns.
    return ViewDataBinding.<AddClipArtDialogFragmentBinding>inflateInternal(inflater, R.layout.add_clip_art_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddClipArtDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<AddClipArtDialogFragmentBinding>inflateInternal(inflater, R.layout.add_clip_art_dialog_fragment, null, false, component);
  }

  public static AddClipArtDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddClipArtDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must be the
    // root of add_clip_art_dialog_fragment.
    return (AddClipArtDialogFragmentBinding)bind(component, view, R.layout.add_clip_art_dialog_fragment);
  }
}
