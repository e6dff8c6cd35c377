/*
 * Declares the typed references for the feed player screen layout and the static ways to obtain
 * them. Plain views, custom text views, an ExoPlayer StyledPlayerView, Fresco SimpleDraweeView
 * images and a RecyclerView are held directly. Four members are themselves binding objects, so
 * their inner views are reached one level deeper, through that object's own fields. All inflate
 * and bind overloads funnel into the data binding library with the layout feed_player_fragment.
 * The library creates the concrete subclass, which calls the constructor with every reference
 * already resolved.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FeedPlayerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bottomSpace;
    @NonNull
    public final android.view.View dotView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout followSection;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView gluedInSoundTitle;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playerMainCntainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ProgressBar progressBarFollow;
    @NonNull
    public final android.widget.ImageView qpEmptyBg;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpFeedDescription;
    /**
     * Held as a binding object rather than a view, so the views inside it are read through that
     * object's own fields.
     */
    @NonNull
    public final com.qp.feed.databinding.FeedVerticalRightOptionBinding qpFeedEndContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView qpFeedPlay;
    /**
     * This class only stores the ExoPlayer view reference; no player is attached to it here.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView qpFeedPlayerView;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpFeedProductActionBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView qpFeedShoppableRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpFeedShoppableView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpFeedStartContainer;
    /**
     * The three ad members are bindings too, each of a separate ad layout, so this binding holds
     * references into the AdMob, AdMob native and GAM layouts at the same time.
     */
    @NonNull
    public final com.qp.feed.databinding.FeedAdmobBinding qpFeedTestAdMob;
    @NonNull
    public final com.qp.feed.databinding.FeedAdmobNativeBinding qpFeedTestAdMobNative;
    @NonNull
    public final com.qp.feed.databinding.FeedAdGamBinding qpFeedTestGam;
    /**
     * Typed as a ConstraintLayout, so it is a container rather than a player view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpFeedTestPlayerView;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpFeedTime;
    @NonNull
    public final com.qp.base.presentation.customView.BoldTextView qpFeedTitle;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpFeedUserName;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView qpFeedUserProfile;
    @NonNull
    public final android.view.View qpGestureArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpVideoNotAvailableContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout soundSection;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView thumbnail;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtFollow;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtReposted;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtVideoNotAvailable;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtVideoNotAvailable1;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtVideoNotAvailableTitle;
    /**
     * Parameter order is the contract with the concrete binding class, which passes the resolved
     * references by position. Ten parameters share the RegularTextView type, so reordering any of
     * them would still compile but wire the wrong views to fields.
     */
    public FeedPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomSpace
        , android.view.View dotView
        , androidx.constraintlayout.widget.ConstraintLayout followSection
        , com.qp.base.presentation.customView.RegularTextView gluedInSoundTitle
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout playerMainCntainer
        , android.widget.ProgressBar progressBar
        , android.widget.ProgressBar progressBarFollow
        , android.widget.ImageView qpEmptyBg
        , com.qp.base.presentation.customView.RegularTextView qpFeedDescription
        , com.qp.feed.databinding.FeedVerticalRightOptionBinding qpFeedEndContainer
        , androidx.appcompat.widget.AppCompatImageView qpFeedPlay
        , com.google.android.exoplayer2.ui.StyledPlayerView qpFeedPlayerView
        , com.qp.base.presentation.customView.RegularTextView qpFeedProductActionBtn
        , androidx.recyclerview.widget.RecyclerView qpFeedShoppableRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout qpFeedShoppableView
        , androidx.constraintlayout.widget.ConstraintLayout qpFeedStartContainer
        , com.qp.feed.databinding.FeedAdmobBinding qpFeedTestAdMob
        , com.qp.feed.databinding.FeedAdmobNativeBinding qpFeedTestAdMobNative
        , com.qp.feed.databinding.FeedAdGamBinding qpFeedTestGam
        , androidx.constraintlayout.widget.ConstraintLayout qpFeedTestPlayerView
        , com.qp.base.presentation.customView.RegularTextView qpFeedTime
        , com.qp.base.presentation.customView.BoldTextView qpFeedTitle
        , com.qp.base.presentation.customView.RegularTextView qpFeedUserName
        , com.facebook.drawee.view.SimpleDraweeView qpFeedUserProfile
        , android.view.View qpGestureArea
        , androidx.constraintlayout.widget.ConstraintLayout qpVideoNotAvailableContainer
        , androidx.constraintlayout.widget.ConstraintLayout soundSection
        , com.facebook.drawee.view.SimpleDraweeView thumbnail
        , com.qp.base.presentation.customView.RegularTextView txtFollow
        , com.qp.base.presentation.customView.RegularTextView txtReposted
        , com.qp.base.presentation.customView.RegularTextView txtVideoNotAvailable
        , com.qp.base.presentation.customView.RegularTextView txtVideoNotAvailable1
        , com.qp.base.presentation.customView.RegularTextView txtVideoNotAvailableTitle
    ) {
        // _localFieldCount goes to the base class, which uses it to size its tracking of
        // observable fields. The references below are each assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpace = bottomSpace;
        this.dotView = dotView;
        this.followSection = followSection;
        this.gluedInSoundTitle = gluedInSoundTitle;
        this.imageView = imageView;
        this.playerMainCntainer = playerMainCntainer;
        this.progressBar = progressBar;
        this.progressBarFollow = progressBarFollow;
        this.qpEmptyBg = qpEmptyBg;
        this.qpFeedDescription = qpFeedDescription;
        this.qpFeedEndContainer = qpFeedEndContainer;
        this.qpFeedPlay = qpFeedPlay;
        this.qpFeedPlayerView = qpFeedPlayerView;
        this.qpFeedProductActionBtn = qpFeedProductActionBtn;
        this.qpFeedShoppableRecyclerView = qpFeedShoppableRecyclerView;
        this.qpFeedShoppableView = qpFeedShoppableView;
        this.qpFeedStartContainer = qpFeedStartContainer;
        this.qpFeedTestAdMob = qpFeedTestAdMob;
        this.qpFeedTestAdMobNative = qpFeedTestAdMobNative;
        this.qpFeedTestGam = qpFeedTestGam;
        this.qpFeedTestPlayerView = qpFeedTestPlayerView;
        this.qpFeedTime = qpFeedTime;
        this.qpFeedTitle = qpFeedTitle;
        this.qpFeedUserName = qpFeedUserName;
        this.qpFeedUserProfile = qpFeedUserProfile;
        this.qpGestureArea = qpGestureArea;
        this.qpVideoNotAvailableContainer = qpVideoNotAvailableContainer;
        this.soundSection = soundSection;
        this.thumbnail = thumbnail;
        this.txtFollow = txtFollow;
        this.txtReposted = txtReposted;
        this.txtVideoNotAvailable = txtVideoNotAvailable;
        this.txtVideoNotAvailable1 = txtVideoNotAvailable1;
        this.txtVideoNotAvailableTitle = txtVideoNotAvailableTitle;
    }
    @NonNull
    public static FeedPlayerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default component. With
        // attachToRoot true, the inflated tree is added to root, and the returned binding still
        // describes the newly inflated views, not the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedPlayerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id names this binding's layout; the library picks the
        // concrete class from that id.
        return (FeedPlayerFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.qp.feed.R.layout.feed_player_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static FeedPlayerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Since no parent is given, the inflater does not apply the root's layout_ attributes, and
        // the caller must attach the returned root itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedPlayerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FeedPlayerFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.qp.feed.R.layout.feed_player_fragment, null, false, component);
    }
    public static FeedPlayerFragmentBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree of this layout instead of inflating a new one, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedPlayerFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passing the layout id lets the library decide which binding to build for the view, and
        // the result is cast to this abstract type.
        return (FeedPlayerFragmentBinding)bind(component, view, com.qp.feed.R.layout.feed_player_fragment);
    }
}
