/*
 * Describes one timeline video item through twenty-three view references for the item layout and
 * three bindable inputs: a VideoInfo model, an int index and a DataHolder. The subclass implements
 * the setters, and the getters read the protected fields here. Static entry points either inflate
 * R.layout.feed_timeline_video_item or attach to an existing view. The plain overloads fill in the
 * default binding component and defer to the deprecated overloads, which call the base class with
 * this layout id. The constructor only stores the views it is handed, so view lookup and slot
 * order belong to the subclass.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.qp.base.presentation.constants.DataHolder;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.domain.entities.feed.VideoInfo;
import com.qp.feed.R;

public abstract class FeedTimelineVideoItemBinding extends ViewDataBinding {

    public final ConstraintLayout actions;
    public final ImageView img;
    public final ImageView imgComment;
    public final ImageView imgLike;
    public final ImageView imgMore;
    public final View imgOverlay;
    public final ImageView imgShare;
    public final SimpleDraweeView imgUserProfile;
    public final ConstraintLayout mediaContainer;
    public final RecyclerView plusFeedShoppableRecyclerView;
    public final ViewPager2 plusFeedViewpager;
    public final ProgressBar progressBar;
    public final RegularTextView qpFeedPageCount;
    public final ConstraintLayout qpFeedPageCountContainer;
    public final MediumTextView qpFeedProductActionBtn;
    public final TabLayout qpFeedTabLayout;
    public final RegularTextView txtCommentCount;
    public final RegularTextView txtDescription;
    public final RegularTextView txtFollow;
    public final RegularTextView txtLikeCount;
    public final RegularTextView txtMessage;
    public final RegularTextView txtTitle;
    public final RegularTextView txtUserName;
    /**
     * Set by the subclass setter, which setVariable reaches through BR.videoInfoModel; it stays
     * null until a model is set.
     */
    @Bindable
    protected VideoInfo mVideoInfoModel;
    /**
     * Stays 0 until setIndex runs; setVariable reaches that setter through BR.index with an
     * Integer value.
     */
    @Bindable
    protected int mIndex;
    /**
     * Stays null until setDrwable runs; setVariable routes BR.drwable to that setter.
     */
    @Bindable
    protected DataHolder mDrwable;
    /**
     * Arguments are stored in declaration order, and several share a type, so a subclass that
     * swaps two of them still compiles but wires the wrong view.
     */
    public FeedTimelineVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actions,
        ImageView img, ImageView imgComment, ImageView imgLike, ImageView imgMore, View imgOverlay,
        ImageView imgShare, SimpleDraweeView imgUserProfile, ConstraintLayout mediaContainer,
        RecyclerView plusFeedShoppableRecyclerView, ViewPager2 plusFeedViewpager,
        ProgressBar progressBar, RegularTextView qpFeedPageCount,
        ConstraintLayout qpFeedPageCountContainer, MediumTextView qpFeedProductActionBtn,
        TabLayout qpFeedTabLayout, RegularTextView txtCommentCount, RegularTextView txtDescription,
        RegularTextView txtFollow, RegularTextView txtLikeCount, RegularTextView txtMessage,
        RegularTextView txtTitle, RegularTextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.img = img;
        this.imgComment = imgComment;
        this.imgLike = imgLike;
        this.imgMore = imgMore;
        this.imgOverlay = imgOverlay;
        this.imgShare = imgShare;
        this.imgUserProfile = imgUserProfile;
        this.mediaContainer = mediaContainer;
        this.plusFeedShoppableRecyclerView = plusFeedShoppableRecyclerView;
        this.plusFeedViewpager = plusFeedViewpager;
        this.progressBar = progressBar;
        this.qpFeedPageCount = qpFeedPageCount;
        this.qpFeedPageCountContainer = qpFeedPageCountContainer;
        this.qpFeedProductActionBtn = qpFeedProductActionBtn;
        this.qpFeedTabLayout = qpFeedTabLayout;
        this.txtCommentCount = txtCommentCount;
        this.txtDescription = txtDescription;
        this.txtFollow = txtFollow;
        this.txtLikeCount = txtLikeCount;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
        this.txtUserName = txtUserName;
    }

    /**
     * The implementing class stores the value in mVideoInfoModel, which the getter below returns.
     */
    public abstract void setVideoInfoModel(@Nullable VideoInfo videoInfoModel);
    @Nullable
    public VideoInfo getVideoInfoModel() {
        return mVideoInfoModel;
    }
    /**
     * The parameter is a primitive int, so a value that arrives through setVariable must be a
     * non-null Integer or unboxing throws.
     */
    public abstract void setIndex(int index);
    public int getIndex() {
        return mIndex;
    }
    public abstract void setDrwable(@Nullable DataHolder drwable);
    @Nullable
    public DataHolder getDrwable() {
        return mDrwable;
    }

    /**
     * With a null root and attachToRoot false the caller gets a detached hierarchy; with a
     * non-null root and true, the hierarchy is added to root.
     */
    public static FeedTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedTimelineVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeedTimelineVideoItemBinding>inflateInternal(inflater, R.layout.feed_timeline_video_item, root, attachToRoot, component);
    }
    @Deprecated
    public static FeedTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is always null, so no container layout parameters are applied to the inflated
        // root.
        return ViewDataBinding.<FeedTimelineVideoItemBinding>inflateInternal(inflater, R.layout.feed_timeline_video_item, null, false, component);
    }
    @Deprecated
    public static FeedTimelineVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the timeline item layout.
        return (FeedTimelineVideoItemBinding)bind(component, view, R.layout.feed_timeline_video_item);
    }
}
