/*
 * Typed access to the views of the presentation_camera_gallery_sheet layout, the camera-or-gallery
 * sheet: a title and two options. The static factories go through the ViewDataBinding runtime with
 * the layout id; the runtime builds the PresentationCameraGallerySheetBindingImpl subclass.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class PresentationCameraGallerySheetBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped views in the Impl and is final for the life of the binding.
   */
  @NonNull
  public final RegularTextView textViewBtmSheetTitle;

  /**
   * Comes from slot 2 of the mapped views.
   */
  @NonNull
  public final RegularTextView txtOptionOne;

  /**
   * Comes from slot 3 of the mapped views.
   */
  @NonNull
  public final RegularTextView txtOptionTwo;

  /**
   * The Impl passes three views already cast to RegularTextView, in slot order, with a
   * _localFieldCount of 0 because nothing is observed.
   */
  protected PresentationCameraGallerySheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RegularTextView textViewBtmSheetTitle,
      RegularTextView txtOptionOne,
      RegularTextView txtOptionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewBtmSheetTitle = textViewBtmSheetTitle;
    this.txtOptionOne = txtOptionOne;
    this.txtOptionTwo = txtOptionTwo;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static PresentationCameraGallerySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationCameraGallerySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates presentation_camera_gallery_sheet and returns its binding. With
    // attachToRoot true, the view is also added to the given parent.
    return ViewDataBinding.<PresentationCameraGallerySheetBinding>inflateInternal(inflater, R.layout.presentation_camera_gallery_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static PresentationCameraGallerySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationCameraGallerySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params are not created, so
    // the caller must supply them when adding the view.
    return ViewDataBinding.<PresentationCameraGallerySheetBinding>inflateInternal(inflater, R.layout.presentation_camera_gallery_sheet, null, false, component);
  }

  /**
   * For a view already inflated from presentation_camera_gallery_sheet.
   */
  public static PresentationCameraGallerySheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationCameraGallerySheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class by layout id, so the cast holds only when the view is
    // the root of this layout.
    return (PresentationCameraGallerySheetBinding)bind(component, view, R.layout.presentation_camera_gallery_sheet);
  }
}
