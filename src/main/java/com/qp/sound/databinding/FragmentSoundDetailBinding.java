/*
 * Declares the typed fields for the sound detail screen's views and the static factories that
 * create the binding. Three included shimmer rows are held as their own QpShimmerVerticalBinding
 * objects rather than as views. All inflate and bind overloads end at
 * R.layout.fragment_sound_detail, and the ones without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given;
 * finding them and running bindings is left to the concrete subclass and ViewDataBinding.
 */
package com.qp.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.databinding.QpShimmerVerticalBinding;
import com.qp.sound.R;

public abstract class FragmentSoundDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout qpAppBarLayout;

  @NonNull
  public final SimpleDraweeView qpArtistImage;

  @NonNull
  public final AppCompatImageView qpBack;

  @NonNull
  public final AppCompatImageView qpBackToolbar;

  @NonNull
  public final CollapsingToolbarLayout qpHashtagDetailMainCollapsing;

  @NonNull
  public final MaterialToolbar qpMainToolBar;

  @NonNull
  public final RegularTextView qpSoundArtist;

  @NonNull
  public final RegularTextView qpSoundBits;

  @NonNull
  public final ConstraintLayout qpSoundControl;

  @NonNull
  public final MediumTextView qpSoundDuration;

  @NonNull
  public final AppCompatImageView qpSoundPlay;

  @NonNull
  public final ProgressBar qpSoundProgress;

  @NonNull
  public final RecyclerView qpSoundRecyclerView;

  @NonNull
  public final SeekBar qpSoundSeekBar;

  @NonNull
  public final ShimmerFrameLayout qpSoundShimmerLayout;

  @NonNull
  public final SwipeRefreshLayout qpSoundSwipeRefresh;

  @NonNull
  public final SimpleDraweeView qpSoundThumbnail;

  @NonNull
  public final BoldTextView qpSoundTitle;

  @NonNull
  public final MediumTextView qpSoundTitleToolbar;

  @NonNull
  public final MediumTextView qpSoundUseBtn;

  @NonNull
  public final AppCompatImageView qpSoundUseImg;

  /**
   * Nullable because the subclass passes null when the included row was not found in the inflated
   * layout, so callers must check before use.
   */
  @Nullable
  public final QpShimmerVerticalBinding rowOneVertical;

  /**
   * Declared between rowOneVertical and rowTwoVertical, and the constructor keeps that order, so
   * positional callers must pass the third row before the second.
   */
  @Nullable
  public final QpShimmerVerticalBinding rowThreeVertical;

  @Nullable
  public final QpShimmerVerticalBinding rowTwoVertical;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Parameters follow the field order exactly; the subclass passes its views by position, so any
   * reordering here must be matched in that call or views land in the wrong fields.
   */
  public FragmentSoundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout qpAppBarLayout, SimpleDraweeView qpArtistImage, AppCompatImageView qpBack,
      AppCompatImageView qpBackToolbar, CollapsingToolbarLayout qpHashtagDetailMainCollapsing,
      MaterialToolbar qpMainToolBar, RegularTextView qpSoundArtist, RegularTextView qpSoundBits,
      ConstraintLayout qpSoundControl, MediumTextView qpSoundDuration,
      AppCompatImageView qpSoundPlay, ProgressBar qpSoundProgress, RecyclerView qpSoundRecyclerView,
      SeekBar qpSoundSeekBar, ShimmerFrameLayout qpSoundShimmerLayout,
      SwipeRefreshLayout qpSoundSwipeRefresh, SimpleDraweeView qpSoundThumbnail,
      BoldTextView qpSoundTitle, MediumTextView qpSoundTitleToolbar, MediumTextView qpSoundUseBtn,
      AppCompatImageView qpSoundUseImg, QpShimmerVerticalBinding rowOneVertical,
      QpShimmerVerticalBinding rowThreeVertical, QpShimmerVerticalBinding rowTwoVertical,
      ConstraintLayout toolbarLayout, View viewTop) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.qpAppBarLayout = qpAppBarLayout;
    this.qpArtistImage = qpArtistImage;
    this.qpBack = qpBack;
    this.qpBackToolbar = qpBackToolbar;
    this.qpHashtagDetailMainCollapsing = qpHashtagDetailMainCollapsing;
    this.qpMainToolBar = qpMainToolBar;
    this.qpSoundArtist = qpSoundArtist;
    this.qpSoundBits = qpSoundBits;
    this.qpSoundControl = qpSoundControl;
    this.qpSoundDuration = qpSoundDuration;
    this.qpSoundPlay = qpSoundPlay;
    this.qpSoundProgress = qpSoundProgress;
    this.qpSoundRecyclerView = qpSoundRecyclerView;
    this.qpSoundSeekBar = qpSoundSeekBar;
    this.qpSoundShimmerLayout = qpSoundShimmerLayout;
    this.qpSoundSwipeRefresh = qpSoundSwipeRefresh;
    this.qpSoundThumbnail = qpSoundThumbnail;
    this.qpSoundTitle = qpSoundTitle;
    this.qpSoundTitleToolbar = qpSoundTitleToolbar;
    this.qpSoundUseBtn = qpSoundUseBtn;
    this.qpSoundUseImg = qpSoundUseImg;
    this.rowOneVertical = rowOneVertical;
    this.rowThreeVertical = rowThreeVertical;
    this.rowTwoVertical = rowTwoVertical;
    this.toolbarLayout = toolbarLayout;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so any DataBindingComponent installed as the default is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; root also supplies layout parameters, as
    // with LayoutInflater.
    return ViewDataBinding.<FragmentSoundDetailBinding>inflateInternal(inflater, R.layout.fragment_sound_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is returned detached and without parent layout parameters, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentSoundDetailBinding>inflateInternal(inflater, R.layout.fragment_sound_detail, null, false, component);
  }

  public static FragmentSoundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the library picks the binding from the layout id and
    // the view's tag, and the cast assumes the result is this type.
    return (FragmentSoundDetailBinding)bind(component, view, R.layout.fragment_sound_detail);
  }
}
