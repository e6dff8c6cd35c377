/*
 * Holds typed references to the views of the creator_fragment_post_video layout, so a screen can
 * reach them without looking them up, and offers static entry points that produce an instance
 * either by inflating that layout or by wrapping a view that is already inflated. Every path ends
 * in ViewDataBinding, which builds the concrete subclass and hands it the views it found. The
 * fields are final and set once, in the constructor. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which do the actual
 * work.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.creator.utils.ExtendedChipGroup;
import com.qp.presentation.creator.R;
import com.qp.presentation.customView.QPEditText;

/**
 * Abstract because instances come only through ViewDataBinding, which creates the subclass that
 * fills these fields and applies the layout's colour settings.
 */
@SuppressWarnings("unchecked")
public abstract class CreatorFragmentPostVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView qpCreatorCardview;

  @NonNull
  public final ExtendedChipGroup qpCreatorCategoryChipGroup;

  /**
   * One of the seven views whose colours are applied when bindings run; the others are
   * qpCreatorPostVideo, the caption, the description count, the title, qpCreatorSocialTitle and
   * qpCreatorTextview.
   */
  @NonNull
  public final RegularTextView qpCreatorCategoryTitle;

  @NonNull
  public final ConstraintLayout qpCreatorConstClose;

  @NonNull
  public final RecyclerView qpCreatorPostContentRecycler;

  @NonNull
  public final AppCompatImageView qpCreatorPostFacebook;

  @NonNull
  public final MaterialCardView qpCreatorPostFacebookCardView;

  @NonNull
  public final AppCompatImageView qpCreatorPostInstagram;

  @NonNull
  public final MaterialCardView qpCreatorPostInstagramCardView;

  @NonNull
  public final ConstraintLayout qpCreatorPostVideo;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoBack;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoCancel;

  /**
   * Gets both hint colour and text colour when bindings run, as does qpCreatorPostVideoTitle.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView qpCreatorPostVideoCaption;

  @NonNull
  public final RegularTextView qpCreatorPostVideoFriends;

  @NonNull
  public final RegularTextView qpCreatorPostVideoHashtag;

  @NonNull
  public final RegularTextView qpCreatorPostVideoTextDescriptionCount;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoThumbnail;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoThumbnailEdit;

  @NonNull
  public final QPEditText qpCreatorPostVideoTitle;

  @NonNull
  public final MediumTextView qpCreatorPostVideoUploadButton;

  @NonNull
  public final RegularTextView qpCreatorSocialTitle;

  @NonNull
  public final MediumTextView qpCreatorTextview;

  @NonNull
  public final LoginButton qpProfileFbLogin;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. Neighbouring parameters often share a type (several AppCompatImageView in a row), so
   * passing two of them in swapped slots would still compile and would point those fields at the
   * wrong views.
   */
  public CreatorFragmentPostVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, CardView qpCreatorCardview,
      ExtendedChipGroup qpCreatorCategoryChipGroup, RegularTextView qpCreatorCategoryTitle,
      ConstraintLayout qpCreatorConstClose, RecyclerView qpCreatorPostContentRecycler,
      AppCompatImageView qpCreatorPostFacebook, MaterialCardView qpCreatorPostFacebookCardView,
      AppCompatImageView qpCreatorPostInstagram,
      MaterialCardView qpCreatorPostInstagramCardView, ConstraintLayout qpCreatorPostVideo,
      AppCompatImageView qpCreatorPostVideoBack, AppCompatImageView qpCreatorPostVideoCancel,
      AppCompatAutoCompleteTextView qpCreatorPostVideoCaption,
      RegularTextView qpCreatorPostVideoFriends, RegularTextView qpCreatorPostVideoHashtag,
      RegularTextView qpCreatorPostVideoTextDescriptionCount,
      AppCompatImageView qpCreatorPostVideoThumbnail,
      AppCompatImageView qpCreatorPostVideoThumbnailEdit, QPEditText qpCreatorPostVideoTitle,
      MediumTextView qpCreatorPostVideoUploadButton, RegularTextView qpCreatorSocialTitle,
      MediumTextView qpCreatorTextview, LoginButton qpProfileFbLogin, ScrollView scrollView) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.qpCreatorCardview = qpCreatorCardview;
    this.qpCreatorCategoryChipGroup = qpCreatorCategoryChipGroup;
    this.qpCreatorCategoryTitle = qpCreatorCategoryTitle;
    this.qpCreatorConstClose = qpCreatorConstClose;
    this.qpCreatorPostContentRecycler = qpCreatorPostContentRecycler;
    this.qpCreatorPostFacebook = qpCreatorPostFacebook;
    this.qpCreatorPostFacebookCardView = qpCreatorPostFacebookCardView;
    this.qpCreatorPostInstagram = qpCreatorPostInstagram;
    this.qpCreatorPostInstagramCardView = qpCreatorPostInstagramCardView;
    this.qpCreatorPostVideo = qpCreatorPostVideo;
    this.qpCreatorPostVideoBack = qpCreatorPostVideoBack;
    this.qpCreatorPostVideoCancel = qpCreatorPostVideoCancel;
    this.qpCreatorPostVideoCaption = qpCreatorPostVideoCaption;
    this.qpCreatorPostVideoFriends = qpCreatorPostVideoFriends;
    this.qpCreatorPostVideoHashtag = qpCreatorPostVideoHashtag;
    this.qpCreatorPostVideoTextDescriptionCount = qpCreatorPostVideoTextDescriptionCount;
    this.qpCreatorPostVideoThumbnail = qpCreatorPostVideoThumbnail;
    this.qpCreatorPostVideoThumbnailEdit = qpCreatorPostVideoThumbnailEdit;
    this.qpCreatorPostVideoTitle = qpCreatorPostVideoTitle;
    this.qpCreatorPostVideoUploadButton = qpCreatorPostVideoUploadButton;
    this.qpCreatorSocialTitle = qpCreatorSocialTitle;
    this.qpCreatorTextview = qpCreatorTextview;
    this.qpProfileFbLogin = qpProfileFbLogin;
    this.scrollView = scrollView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller must attach the returned view.
   */
  @NonNull
  public static CreatorFragmentPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static CreatorFragmentPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here: inflateInternal inflates R.layout.creator_fragment_post_video
   * with the given component and returns the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static CreatorFragmentPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentPostVideoBinding>inflateInternal(inflater, R.layout.creator_fragment_post_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is the same as the one-argument inflate but with a
    // caller-chosen component.
    return ViewDataBinding.<CreatorFragmentPostVideoBinding>inflateInternal(inflater, R.layout.creator_fragment_post_video, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static CreatorFragmentPostVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorFragmentPostVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so the matching binding can be resolved; the cast assumes that
    // binding is a subclass of this type.
    return (CreatorFragmentPostVideoBinding)bind(component, view, R.layout.creator_fragment_post_video);
  }
}
