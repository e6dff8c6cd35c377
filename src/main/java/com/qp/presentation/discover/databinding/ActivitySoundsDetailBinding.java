/*
 * Declares typed, non-null references to the views of the activity_sounds_detail layout, plus the
 * static entry points that give callers a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The concrete instance is an
 * ActivitySoundsDetailBindingImpl, which finds the views, fills these fields and applies the
 * colour adapters.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;
import com.qp.presentation.hashtag.databinding.HashtagDetailShimmerVerticalBinding;

/**
 * Abstract because the dirty-flag bookkeeping and executeBindings live in the subclass. Every
 * field is final and assigned once in the constructor, so it refers to the same view for the
 * binding's whole lifetime.
 */
public abstract class ActivitySoundsDetailBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView gluedInSoundArtist;

  @NonNull
  public final MediumTextView gluedInSoundDuration;

  @NonNull
  public final AppCompatImageView gluedInSoundPlay;

  @NonNull
  public final RecyclerView gluedInSoundRecyclerView;

  @NonNull
  public final SeekBar gluedInSoundSeekBar;

  @NonNull
  public final ShimmerFrameLayout gluedInSoundShimmerLayout;

  @NonNull
  public final LinearLayout gluedInSoundSwipeRefresh;

  @NonNull
  public final SimpleDraweeView gluedInSoundThumbnail;

  @NonNull
  public final BoldTextView gluedInSoundTitle;

  @NonNull
  public final RegularTextView gluedInSoundUseBtn;

  @NonNull
  public final AppCompatImageView gluedInSoundUseImg;

  @NonNull
  public final AppCompatImageView gluedInToolbarBack;

  @NonNull
  public final BoldTextView gluedInToolbarSoundTitle;

  @NonNull
  public final AppBarLayout qpHashtagDetailAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout qpHashtagDetailMainCollapsing;

  @NonNull
  public final Toolbar qpHashtagDetailMainToolbar;

  @NonNull
  public final AppCompatImageView qpHashtagDetailsBack;

  /**
   * Like rowTwoVertical and rowThreeVertical, this is a nested binding that wraps a placeholder
   * row found inside this layout, rather than a view reference.
   */
  @NonNull
  public final HashtagDetailShimmerVerticalBinding rowOneVertical;

  @NonNull
  public final HashtagDetailShimmerVerticalBinding rowThreeVertical;

  @NonNull
  public final HashtagDetailShimmerVerticalBinding rowTwoVertical;

  /**
   * Parameters follow the field order, which is alphabetical by name rather than layout order. The
   * subclass must pass its array slots to match, so rowThreeVertical comes before rowTwoVertical.
   */
  public ActivitySoundsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView gluedInSoundArtist, MediumTextView gluedInSoundDuration,
      AppCompatImageView gluedInSoundPlay, RecyclerView gluedInSoundRecyclerView,
      SeekBar gluedInSoundSeekBar, ShimmerFrameLayout gluedInSoundShimmerLayout,
      LinearLayout gluedInSoundSwipeRefresh, SimpleDraweeView gluedInSoundThumbnail,
      BoldTextView gluedInSoundTitle, RegularTextView gluedInSoundUseBtn,
      AppCompatImageView gluedInSoundUseImg, AppCompatImageView gluedInToolbarBack,
      BoldTextView gluedInToolbarSoundTitle, AppBarLayout qpHashtagDetailAppBarLayout,
      CollapsingToolbarLayout qpHashtagDetailMainCollapsing, Toolbar qpHashtagDetailMainToolbar,
      AppCompatImageView qpHashtagDetailsBack, HashtagDetailShimmerVerticalBinding rowOneVertical,
      HashtagDetailShimmerVerticalBinding rowThreeVertical,
      HashtagDetailShimmerVerticalBinding rowTwoVertical) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve. The subclass
    // passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.gluedInSoundArtist = gluedInSoundArtist;
    this.gluedInSoundDuration = gluedInSoundDuration;
    this.gluedInSoundPlay = gluedInSoundPlay;
    this.gluedInSoundRecyclerView = gluedInSoundRecyclerView;
    this.gluedInSoundSeekBar = gluedInSoundSeekBar;
    this.gluedInSoundShimmerLayout = gluedInSoundShimmerLayout;
    this.gluedInSoundSwipeRefresh = gluedInSoundSwipeRefresh;
    this.gluedInSoundThumbnail = gluedInSoundThumbnail;
    this.gluedInSoundTitle = gluedInSoundTitle;
    this.gluedInSoundUseBtn = gluedInSoundUseBtn;
    this.gluedInSoundUseImg = gluedInSoundUseImg;
    this.gluedInToolbarBack = gluedInToolbarBack;
    this.gluedInToolbarSoundTitle = gluedInToolbarSoundTitle;
    this.qpHashtagDetailAppBarLayout = qpHashtagDetailAppBarLayout;
    this.qpHashtagDetailMainCollapsing = qpHashtagDetailMainCollapsing;
    this.qpHashtagDetailMainToolbar = qpHashtagDetailMainToolbar;
    this.qpHashtagDetailsBack = qpHashtagDetailsBack;
    this.rowOneVertical = rowOneVertical;
    this.rowThreeVertical = rowThreeVertical;
    this.rowTwoVertical = rowTwoVertical;
  }

  @NonNull
  public static ActivitySoundsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoundsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_sounds_detail and returns the binding registered
    // for that id. With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<ActivitySoundsDetailBinding>inflateInternal(inflater, R.layout.activity_sounds_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySoundsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySoundsDetailBinding>inflateInternal(inflater, R.layout.activity_sounds_detail, null, false, component);
  }

  public static ActivitySoundsDetailBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_sounds_detail, because the lookup
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id. The cast assumes that id
    // maps to this type.
    return (ActivitySoundsDetailBinding)bind(component, view, R.layout.activity_sounds_detail);
  }
}
