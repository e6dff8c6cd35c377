/*
 * Holds typed references to every view in the creator_fragment_post_video_vertical layout, and
 * provides the static entry points that either inflate that layout or attach to a view that is
 * already inflated. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The abstract
 * class only stores the views it is handed: a subclass constructor finds each view and passes it
 * up in the constructor's parameter order. Every field is final and set once, so the references
 * stay fixed for the life of the binding, and no variable setters are declared here.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.creator.utils.ExtendedChipGroup;
import com.qp.presentation.creator.R;
import com.qp.presentation.customView.QPEditText;

/**
 * ViewDataBinding keeps the root view and the binding component, and this class adds only the view
 * fields. Code that needs a view from this layout reads it from these fields instead of searching
 * by id.
 */
public abstract class CreatorFragmentPostVideoVerticalBinding extends ViewDataBinding {
  /**
   * This is the container with id R.id.mainLayout, and it is a different object from the root view
   * that ViewDataBinding exposes.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ExtendedChipGroup qpCreatorCategoryChipGroup;

  @NonNull
  public final ConstraintLayout qpCreatorConstClose;

  @NonNull
  public final AppCompatImageView qpCreatorDescriptionClear;

  @NonNull
  public final RegularTextView qpCreatorDescriptionLabel;

  @NonNull
  public final MediumTextView qpCreatorDetails;

  /**
   * The hashtag input is an autocomplete field, so suggestion adapters can be attached to it
   * directly; the caption at qpCreatorPostVideoCaption has the same type.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView qpCreatorHashtag;

  @NonNull
  public final RegularTextView qpCreatorHashtagLabel;

  /**
   * The layout has two separate RecyclerViews, this one and qpCreatorRecyclerFriends. Each needs
   * its own adapter and layout manager set by the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView qpCreatorPostContentRecycler;

  @NonNull
  public final ConstraintLayout qpCreatorPostSetting;

  /**
   * The like, comments, share and download settings each come as four views: a tab container, a
   * label, a SwitchMaterial and a View named as a bottom line. Code that adds or removes a setting
   * must keep all four fields in step.
   */
  @NonNull
  public final View qpCreatorPostSettingCommentBottomLine;

  @NonNull
  public final RegularTextView qpCreatorPostSettingComments;

  @NonNull
  public final SwitchMaterial qpCreatorPostSettingCommentsSwitch;

  @NonNull
  public final ConstraintLayout qpCreatorPostSettingCommentsTab;

  /**
   * The other three setting labels are RegularTextView, but the download label is a
   * MediumTextView. Code that handles the four labels together cannot assume one concrete class.
   */
  @NonNull
  public final MediumTextView qpCreatorPostSettingDownload;

  @NonNull
  public final View qpCreatorPostSettingDownloadBottomLine;

  @NonNull
  public final SwitchMaterial qpCreatorPostSettingDownloadSwitch;

  @NonNull
  public final ConstraintLayout qpCreatorPostSettingDownloadTab;

  @NonNull
  public final RegularTextView qpCreatorPostSettingLike;

  @NonNull
  public final View qpCreatorPostSettingLikeBottomLine;

  @NonNull
  public final SwitchMaterial qpCreatorPostSettingLikeSwitch;

  @NonNull
  public final ConstraintLayout qpCreatorPostSettingLikeTab;

  @NonNull
  public final RegularTextView qpCreatorPostSettingShare;

  @NonNull
  public final View qpCreatorPostSettingShareBottomLine;

  @NonNull
  public final SwitchMaterial qpCreatorPostSettingShareSwitch;

  @NonNull
  public final ConstraintLayout qpCreatorPostSettingShareTab;

  @NonNull
  public final ConstraintLayout qpCreatorPostSettings;

  @NonNull
  public final ImageView qpCreatorPostSettingsInfo;

  @NonNull
  public final ImageView qpCreatorPostSettingsMore;

  @NonNull
  public final ConstraintLayout qpCreatorPostSettingsTab;

  @NonNull
  public final BoldTextView qpCreatorPostSettingsTitle;

  @NonNull
  public final ConstraintLayout qpCreatorPostVideo;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoBack;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoCancel;

  @NonNull
  public final AppCompatAutoCompleteTextView qpCreatorPostVideoCaption;

  @NonNull
  public final RegularTextView qpCreatorPostVideoDescriptionCount;

  @NonNull
  public final ShapeableImageView qpCreatorPostVideoThumbnail;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoThumbnailEdit;

  /**
   * The title field is a QPEditText while qpCreatorTagFriends below is a plain EditText, so the
   * two text inputs do not share a concrete type.
   */
  @NonNull
  public final QPEditText qpCreatorPostVideoTitle;

  @NonNull
  public final MediumTextView qpCreatorPostVideoUploadButton;

  @NonNull
  public final RecyclerView qpCreatorRecyclerFriends;

  @NonNull
  public final EditText qpCreatorTagFriends;

  @NonNull
  public final RegularTextView qpCreatorTextview;

  @NonNull
  public final AppCompatImageView qpCreatorTitleClear;

  @NonNull
  public final RegularTextView qpCreatorTitleCount;

  @NonNull
  public final RegularTextView qpCreatorTitleLabel;

  @NonNull
  public final View qpCreatorTopLine;

  @NonNull
  public final MediumTextView qpCreatorVideoSaveDraft;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View thumbnailShadow;

  /**
   * This field is named view because its layout id is R.id.view; it is a bare View reference,
   * separate from the binding's root.
   */
  @NonNull
  public final View view;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * argument per view in the same order as the fields above. A subclass must pass views in exactly
   * this order. Swapping two arguments of the same type, such as two ConstraintLayout containers,
   * would still compile but would wire the wrong view to a field.
   */
  public CreatorFragmentPostVideoVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainLayout,
      ExtendedChipGroup qpCreatorCategoryChipGroup, ConstraintLayout qpCreatorConstClose,
      AppCompatImageView qpCreatorDescriptionClear, RegularTextView qpCreatorDescriptionLabel,
      MediumTextView qpCreatorDetails, AppCompatAutoCompleteTextView qpCreatorHashtag,
      RegularTextView qpCreatorHashtagLabel, RecyclerView qpCreatorPostContentRecycler,
      ConstraintLayout qpCreatorPostSetting, View qpCreatorPostSettingCommentBottomLine,
      RegularTextView qpCreatorPostSettingComments,
      SwitchMaterial qpCreatorPostSettingCommentsSwitch,
      ConstraintLayout qpCreatorPostSettingCommentsTab, MediumTextView qpCreatorPostSettingDownload,
      View qpCreatorPostSettingDownloadBottomLine,
      SwitchMaterial qpCreatorPostSettingDownloadSwitch,
      ConstraintLayout qpCreatorPostSettingDownloadTab, RegularTextView qpCreatorPostSettingLike,
      View qpCreatorPostSettingLikeBottomLine, SwitchMaterial qpCreatorPostSettingLikeSwitch,
      ConstraintLayout qpCreatorPostSettingLikeTab, RegularTextView qpCreatorPostSettingShare,
      View qpCreatorPostSettingShareBottomLine, SwitchMaterial qpCreatorPostSettingShareSwitch,
      ConstraintLayout qpCreatorPostSettingShareTab, ConstraintLayout qpCreatorPostSettings,
      ImageView qpCreatorPostSettingsInfo, ImageView qpCreatorPostSettingsMore,
      ConstraintLayout qpCreatorPostSettingsTab, BoldTextView qpCreatorPostSettingsTitle,
      ConstraintLayout qpCreatorPostVideo, AppCompatImageView qpCreatorPostVideoBack,
      AppCompatImageView qpCreatorPostVideoCancel,
      AppCompatAutoCompleteTextView qpCreatorPostVideoCaption,
      RegularTextView qpCreatorPostVideoDescriptionCount,
      ShapeableImageView qpCreatorPostVideoThumbnail,
      AppCompatImageView qpCreatorPostVideoThumbnailEdit, QPEditText qpCreatorPostVideoTitle,
      MediumTextView qpCreatorPostVideoUploadButton, RecyclerView qpCreatorRecyclerFriends,
      EditText qpCreatorTagFriends, RegularTextView qpCreatorTextview,
      AppCompatImageView qpCreatorTitleClear, RegularTextView qpCreatorTitleCount,
      RegularTextView qpCreatorTitleLabel, View qpCreatorTopLine,
      MediumTextView qpCreatorVideoSaveDraft, ScrollView scrollView, View thumbnailShadow,
      View view) {
    // Java requires the super call first; it hands the component, the root and the local field
    // count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.qpCreatorCategoryChipGroup = qpCreatorCategoryChipGroup;
    this.qpCreatorConstClose = qpCreatorConstClose;
    this.qpCreatorDescriptionClear = qpCreatorDescriptionClear;
    this.qpCreatorDescriptionLabel = qpCreatorDescriptionLabel;
    this.qpCreatorDetails = qpCreatorDetails;
    this.qpCreatorHashtag = qpCreatorHashtag;
    this.qpCreatorHashtagLabel = qpCreatorHashtagLabel;
    this.qpCreatorPostContentRecycler = qpCreatorPostContentRecycler;
    this.qpCreatorPostSetting = qpCreatorPostSetting;
    this.qpCreatorPostSettingCommentBottomLine = qpCreatorPostSettingCommentBottomLine;
    this.qpCreatorPostSettingComments = qpCreatorPostSettingComments;
    this.qpCreatorPostSettingCommentsSwitch = qpCreatorPostSettingCommentsSwitch;
    this.qpCreatorPostSettingCommentsTab = qpCreatorPostSettingCommentsTab;
    this.qpCreatorPostSettingDownload = qpCreatorPostSettingDownload;
    this.qpCreatorPostSettingDownloadBottomLine = qpCreatorPostSettingDownloadBottomLine;
    this.qpCreatorPostSettingDownloadSwitch = qpCreatorPostSettingDownloadSwitch;
    this.qpCreatorPostSettingDownloadTab = qpCreatorPostSettingDownloadTab;
    this.qpCreatorPostSettingLike = qpCreatorPostSettingLike;
    this.qpCreatorPostSettingLikeBottomLine = qpCreatorPostSettingLikeBottomLine;
    this.qpCreatorPostSettingLikeSwitch = qpCreatorPostSettingLikeSwitch;
    this.qpCreatorPostSettingLikeTab = qpCreatorPostSettingLikeTab;
    this.qpCreatorPostSettingShare = qpCreatorPostSettingShare;
    this.qpCreatorPostSettingShareBottomLine = qpCreatorPostSettingShareBottomLine;
    this.qpCreatorPostSettingShareSwitch = qpCreatorPostSettingShareSwitch;
    this.qpCreatorPostSettingShareTab = qpCreatorPostSettingShareTab;
    this.qpCreatorPostSettings = qpCreatorPostSettings;
    this.qpCreatorPostSettingsInfo = qpCreatorPostSettingsInfo;
    this.qpCreatorPostSettingsMore = qpCreatorPostSettingsMore;
    this.qpCreatorPostSettingsTab = qpCreatorPostSettingsTab;
    this.qpCreatorPostSettingsTitle = qpCreatorPostSettingsTitle;
    this.qpCreatorPostVideo = qpCreatorPostVideo;
    this.qpCreatorPostVideoBack = qpCreatorPostVideoBack;
    this.qpCreatorPostVideoCancel = qpCreatorPostVideoCancel;
    this.qpCreatorPostVideoCaption = qpCreatorPostVideoCaption;
    this.qpCreatorPostVideoDescriptionCount = qpCreatorPostVideoDescriptionCount;
    this.qpCreatorPostVideoThumbnail = qpCreatorPostVideoThumbnail;
    this.qpCreatorPostVideoThumbnailEdit = qpCreatorPostVideoThumbnailEdit;
    this.qpCreatorPostVideoTitle = qpCreatorPostVideoTitle;
    this.qpCreatorPostVideoUploadButton = qpCreatorPostVideoUploadButton;
    this.qpCreatorRecyclerFriends = qpCreatorRecyclerFriends;
    this.qpCreatorTagFriends = qpCreatorTagFriends;
    this.qpCreatorTextview = qpCreatorTextview;
    this.qpCreatorTitleClear = qpCreatorTitleClear;
    this.qpCreatorTitleCount = qpCreatorTitleCount;
    this.qpCreatorTitleLabel = qpCreatorTitleLabel;
    this.qpCreatorTopLine = qpCreatorTopLine;
    this.qpCreatorVideoSaveDraft = qpCreatorVideoSaveDraft;
    this.scrollView = scrollView;
    this.thumbnailShadow = thumbnailShadow;
    this.view = view;
  }

  /**
   * Inflates the layout with no parent and without attaching it, using the default component, so
   * the caller must add the returned root to a container itself.
   */
  @NonNull
  public static CreatorFragmentPostVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentPostVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentPostVideoVerticalBinding>inflateInternal(inflater, R.layout.creator_fragment_post_video_vertical, null, false, component);
  }

  /**
   * Works like the one-argument form but lets the caller supply a parent. With attachToRoot true
   * the new views are added to root immediately; with false, root only supplies layout parameters.
   */
  @NonNull
  public static CreatorFragmentPostVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentPostVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so that inflateInternal inflates
    // creator_fragment_post_video_vertical and returns its binding typed as this class.
    return ViewDataBinding.<CreatorFragmentPostVideoVerticalBinding>inflateInternal(inflater, R.layout.creator_fragment_post_video_vertical, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  @NonNull
  public static CreatorFragmentPostVideoVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentPostVideoVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id and casts the result
    // to this class.
    return (CreatorFragmentPostVideoVerticalBinding)bind(component, view, R.layout.creator_fragment_post_video_vertical);
  }
}
