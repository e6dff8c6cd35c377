/*
 * Holds the crop view, the GIF view, two labels and a remove button of the
 * creator_fragment_crop_image layout, with static factories that inflate that layout or bind an
 * existing view. All factories end in ViewDataBinding.inflateInternal or bind keyed on the same
 * layout id. That builds CreatorFragmentCropImageBindingImpl, which sets the five final fields
 * once in the constructor.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorFragmentCropImageBinding extends ViewDataBinding {
  /**
   * A CropImageView from the canhub cropper library and a Fresco SimpleDraweeView sit side by
   * side. This class only exposes both and sets no visibility on either.
   */
  @NonNull
  public final CropImageView qpCreatorCropImageView;

  /**
   * Two MediumTextView labels: the crop text and the fit-to-screen text come from slots 3 and 2.
   */
  @NonNull
  public final MediumTextView qpCreatorCropText;

  @NonNull
  public final MediumTextView qpCreatorFitToScreenText;

  @NonNull
  public final SimpleDraweeView qpCreatorGifImageView;

  /**
   * Plain ImageView with the id qp_creator_remove_crop, taken from slot 1.
   */
  @NonNull
  public final ImageView qpCreatorRemoveCrop;

  /**
   * Parameters follow the alphabetical field names, so the subclass passes slots 4, 3, 2, 5 and 1
   * in that order.
   */
  public CreatorFragmentCropImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CropImageView qpCreatorCropImageView, MediumTextView qpCreatorCropText,
      MediumTextView qpCreatorFitToScreenText, SimpleDraweeView qpCreatorGifImageView,
      ImageView qpCreatorRemoveCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorCropImageView = qpCreatorCropImageView;
    this.qpCreatorCropText = qpCreatorCropText;
    this.qpCreatorFitToScreenText = qpCreatorFitToScreenText;
    this.qpCreatorGifImageView = qpCreatorGifImageView;
    this.qpCreatorRemoveCrop = qpCreatorRemoveCrop;
  }

  /**
   * Default component; root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static CreatorFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-taking inflate call ends here with the crop layout id.
   */
  @NonNull
  @Deprecated
  public static CreatorFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentCropImageBinding>inflateInternal(inflater, R.layout.creator_fragment_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static CreatorFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentCropImageBinding>inflateInternal(inflater, R.layout.creator_fragment_crop_image, null, false, component);
  }

  /**
   * Looks the view up against creator_fragment_crop_image and casts the result to this type.
   */
  public static CreatorFragmentCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorFragmentCropImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreatorFragmentCropImageBinding)bind(component, view, R.layout.creator_fragment_crop_image);
  }
}
