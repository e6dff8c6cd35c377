/*
 * Holds typed references to the views of the creator_fragment_add_music layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout resource. The object returned is therefore the concrete subclass for that
 * layout, CreatorFragmentAddMusicBindingImpl, which fills these fields from the inflated tree. The
 * fields are final and set once in the constructor, so callers read them straight after inflation
 * and never reassign them.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.creator.R;
import com.qp.presentation.customView.QPEditText;

/**
 * Abstract because it only declares the view fields and the factories; the subclass supplies
 * setVariable, executeBindings and the dirty-flag bookkeeping.
 */
public abstract class CreatorFragmentAddMusicBinding extends ViewDataBinding {
  /**
   * The eight fields itemOne to itemEight are nested CreatorMusicShimmerBinding objects, each
   * wrapping its own included row rather than a plain View.
   */
  @NonNull
  public final CreatorMusicShimmerBinding itemEight;

  @NonNull
  public final CreatorMusicShimmerBinding itemFive;

  @NonNull
  public final CreatorMusicShimmerBinding itemFour;

  @NonNull
  public final CreatorMusicShimmerBinding itemOne;

  @NonNull
  public final CreatorMusicShimmerBinding itemSeven;

  @NonNull
  public final CreatorMusicShimmerBinding itemSix;

  @NonNull
  public final CreatorMusicShimmerBinding itemThree;

  @NonNull
  public final CreatorMusicShimmerBinding itemTwo;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView qpCreatorAddMusicActionSearch;

  @NonNull
  public final AppCompatImageView qpCreatorAddMusicBack;

  @NonNull
  public final AppCompatImageView qpCreatorAddMusicNoDataImg;

  /**
   * The layout holds two separate lists: the subclass maps qp_creator_addMusic_recyclerview and
   * qp_creator_addMusic_recyclerview_post to slots 16 and 17.
   */
  @NonNull
  public final RecyclerView qpCreatorAddMusicRecyclerview;

  @NonNull
  public final RecyclerView qpCreatorAddMusicRecyclerviewPost;

  @NonNull
  public final QPEditText qpCreatorAddMusicSearchHeader;

  @NonNull
  public final AppCompatImageView qpDiscoverAddMusicClear;

  @NonNull
  public final ShimmerFrameLayout shimmerMusic;

  @NonNull
  public final View viewHeader;

  /**
   * Parameters come in the alphabetical order of the field names, not in layout order, so
   * positional callers must follow this list. The subclass passes 0 for _localFieldCount because
   * the layout observes no fields.
   */
  public CreatorFragmentAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreatorMusicShimmerBinding itemEight, CreatorMusicShimmerBinding itemFive,
      CreatorMusicShimmerBinding itemFour, CreatorMusicShimmerBinding itemOne,
      CreatorMusicShimmerBinding itemSeven, CreatorMusicShimmerBinding itemSix,
      CreatorMusicShimmerBinding itemThree, CreatorMusicShimmerBinding itemTwo,
      ConstraintLayout mainLayout, AppCompatImageView qpCreatorAddMusicActionSearch,
      AppCompatImageView qpCreatorAddMusicBack, AppCompatImageView qpCreatorAddMusicNoDataImg,
      RecyclerView qpCreatorAddMusicRecyclerview, RecyclerView qpCreatorAddMusicRecyclerviewPost,
      QPEditText qpCreatorAddMusicSearchHeader, AppCompatImageView qpDiscoverAddMusicClear,
      ShimmerFrameLayout shimmerMusic, View viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEight = itemEight;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.mainLayout = mainLayout;
    this.qpCreatorAddMusicActionSearch = qpCreatorAddMusicActionSearch;
    this.qpCreatorAddMusicBack = qpCreatorAddMusicBack;
    this.qpCreatorAddMusicNoDataImg = qpCreatorAddMusicNoDataImg;
    this.qpCreatorAddMusicRecyclerview = qpCreatorAddMusicRecyclerview;
    this.qpCreatorAddMusicRecyclerviewPost = qpCreatorAddMusicRecyclerviewPost;
    this.qpCreatorAddMusicSearchHeader = qpCreatorAddMusicSearchHeader;
    this.qpDiscoverAddMusicClear = qpDiscoverAddMusicClear;
    this.shimmerMusic = shimmerMusic;
    this.viewHeader = viewHeader;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CreatorFragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent ends here, and the layout id passed to
   * inflateInternal decides which concrete binding class is built.
   */
  @NonNull
  @Deprecated
  public static CreatorFragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentAddMusicBinding>inflateInternal(inflater, R.layout.creator_fragment_add_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static CreatorFragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentAddMusicBinding>inflateInternal(inflater, R.layout.creator_fragment_add_music, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere: the lookup is keyed on the
   * creator_fragment_add_music layout id, and its result is cast to this type.
   */
  public static CreatorFragmentAddMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows a null component; the single-argument bind overload passes the default
   * component instead.
   */
  @Deprecated
  public static CreatorFragmentAddMusicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreatorFragmentAddMusicBinding)bind(component, view, R.layout.creator_fragment_add_music);
  }
}
