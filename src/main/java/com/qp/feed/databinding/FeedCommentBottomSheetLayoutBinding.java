/*
 * Declares the typed view fields of the comment bottom-sheet layout and the static entry points
 * that create a binding for it. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the layout feed_comment_bottom_sheet_layout. Overloads that take no
 * component substitute DataBindingUtil's default one. The concrete subclass locates each view in
 * the inflated tree and passes them to the constructor, which only stores them in final fields. No
 * binding variables are declared here.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds the View objects with an id in the layout and provides a fast access to them.
 */
public abstract class FeedCommentBottomSheetLayoutBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once by the constructor. This one receives the view
     * that the subclass maps to slot 9 through the comment_container_list id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentContainerList;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentPost;

    /**
     * The RecyclerView arrives already inflated. No adapter or layout manager is set here, so the
     * caller must attach them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentRecyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutImgPost;

    /**
     * Receives slot 0, the root of the inflated hierarchy, so it is the same view that the base
     * class keeps as its root.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * The subclass registers the header include inside this view's slot, so the toolbar binding's
     * root sits within this view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dataContainer;

    @NonNull
    public final com.qp.presentation.customView.QPEditText edtComment;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

    /**
     * Holds a nested binding rather than a view: the subclass wraps the view found by the
     * feed_comment id with FeedCommentShimmerBinding.bind.
     */
    @NonNull
    public final com.qp.presentation.databinding.FeedCommentShimmerBinding feedComment;

    /**
     * Built the same way as feedComment, from the feed_comment1 id. feedComment2 follows the same
     * pattern with feed_comment2.
     */
    @NonNull
    public final com.qp.presentation.databinding.FeedCommentShimmerBinding feedComment1;

    @NonNull
    public final com.qp.presentation.databinding.FeedCommentShimmerBinding feedComment2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPost;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView qpFeedCloseOverlay;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpFeedCommentContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpFeedOverlay;

    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpFeedReplyingText;

    @NonNull
    public final android.widget.ImageView qpPresentationScrollUp;

    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView qpTvNoData;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerComment;

    /**
     * Nested binding of the included presentation_bottom_header_layout. The subclass forwards
     * invalidation, pending checks, the lifecycle owner and execution to it.
     */
    @NonNull
    public final com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding toolbar;

    @NonNull
    public final android.view.View viewTop;

    /**
     * The subclass calls this with views already cast from the mapped slots. The argument order
     * must match the field order, because many arguments share the type ConstraintLayout. A swap
     * would still compile but would store the wrong view.
     */
    public FeedCommentBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout commentContainerList
        , androidx.constraintlayout.widget.ConstraintLayout commentPost
        , androidx.recyclerview.widget.RecyclerView commentRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutImgPost
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.constraintlayout.widget.ConstraintLayout dataContainer
        , com.qp.presentation.customView.QPEditText edtComment
        , androidx.constraintlayout.widget.ConstraintLayout errorContainer
        , com.qp.presentation.databinding.FeedCommentShimmerBinding feedComment
        , com.qp.presentation.databinding.FeedCommentShimmerBinding feedComment1
        , com.qp.presentation.databinding.FeedCommentShimmerBinding feedComment2
        , androidx.appcompat.widget.AppCompatImageView imgPost
        , androidx.constraintlayout.widget.ConstraintLayout progressBar
        , androidx.appcompat.widget.AppCompatImageView qpFeedCloseOverlay
        , androidx.constraintlayout.widget.ConstraintLayout qpFeedCommentContainer
        , androidx.constraintlayout.widget.ConstraintLayout qpFeedOverlay
        , com.qp.base.presentation.customView.RegularTextView qpFeedReplyingText
        , android.widget.ImageView qpPresentationScrollUp
        , com.qp.base.presentation.customView.RegularTextView qpTvNoData
        , com.facebook.shimmer.ShimmerFrameLayout shimmerComment
        , com.qp.presentation.databinding.PresentationBottomHeaderLayoutBinding toolbar
        , android.view.View viewTop
    ) {
        // Java requires this call first. It passes the root and the number of observable local
        // fields, which the subclass sets to 1, for toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentContainerList = commentContainerList;
        this.commentPost = commentPost;
        this.commentRecyclerView = commentRecyclerView;
        this.constraintLayoutImgPost = constraintLayoutImgPost;
        this.coordinatorLayout = coordinatorLayout;
        this.dataContainer = dataContainer;
        this.edtComment = edtComment;
        this.errorContainer = errorContainer;
        this.feedComment = feedComment;
        this.feedComment1 = feedComment1;
        this.feedComment2 = feedComment2;
        this.imgPost = imgPost;
        this.progressBar = progressBar;
        this.qpFeedCloseOverlay = qpFeedCloseOverlay;
        this.qpFeedCommentContainer = qpFeedCommentContainer;
        this.qpFeedOverlay = qpFeedOverlay;
        this.qpFeedReplyingText = qpFeedReplyingText;
        this.qpPresentationScrollUp = qpPresentationScrollUp;
        this.qpTvNoData = qpTvNoData;
        this.shimmerComment = shimmerComment;
        this.toolbar = toolbar;
        this.viewTop = viewTop;
    }

    /** 
     * Inflates the view hierarchy of this layout with the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding. This must be the inflater
     *                 from a context configured correctly for the binding layout.
     * @return The new binding.
     */
    public static FeedCommentBottomSheetLayoutBinding inflate(LayoutInflater inflater) {
        // Resolves to inflateInternal with a null parent and attachToParent false, so the root is
        // returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** 
     * Inflates the view hierarchy of this layout with the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding. This must be the inflater
     *                 from a context configured correctly for the binding layout.
     * @param bindingComponent The DataBindingComponent that provides two-way binding methods
     *                         for the binding
     * @return The new binding.
     */
    @Deprecated
    public static FeedCommentBottomSheetLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the inflater has no parent from which to build layout params for the
        // root's layout attributes. Use the parent overload when those params matter.
        return ViewDataBinding.<FeedCommentBottomSheetLayoutBinding>inflateInternal(inflater,
            com.qp.feed.R.layout.feed_comment_bottom_sheet_layout, null, false, bindingComponent);
    }

    /** 
     * Binds to a view that was inflated from this layout.
     *
     * @param view The view to bind to.
     * @return The binding.
     */
    public static FeedCommentBottomSheetLayoutBinding bind(View view) {
        // Delegates with DataBindingUtil's default component, which is the one installed through
        // setDefaultComponent, or null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** 
     * Binds to a view that was inflated from this layout.
     *
     * @param view The view to bind to.
     * @param bindingComponent The DataBindingComponent that provides two-way binding methods
     *                         for the binding
     * @return The binding.
     */
    @Deprecated
    public static FeedCommentBottomSheetLayoutBinding bind(View view, Object bindingComponent) {
        // The base bind looks up the binding for this layout id and view. The cast relies on the
        // view having been inflated from feed_comment_bottom_sheet_layout.
        return (FeedCommentBottomSheetLayoutBinding)bind(bindingComponent, view, com.qp.feed.R.layout.feed_comment_bottom_sheet_layout);
    }

    /** 
     * Inflates the view hierarchy of this layout with the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding. This must be the inflater
     *                 from a context configured correctly for the binding layout.
     * @param parent The parent view of the newly inflated hierarchy.
     * @param attachToParent Whether or not to attach the inflated hierarchy to the parent view.
     * @return The new binding.
     */
    public static FeedCommentBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the inflater derive layout params for the root even when
        // attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** 
     * Inflates the view hierarchy of this layout with the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding. This must be the inflater
     *                 from a context configured correctly for the binding layout.
     * @param parent The parent view of the newly inflated hierarchy.
     * @param attachToParent Whether or not to attach the inflated hierarchy to the parent view.
     * @param bindingComponent The DataBindingComponent that provides two-way binding methods
     *                         for the binding
     * @return The new binding.
     */
    @Deprecated
    public static FeedCommentBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Uses the same layout id as the other overloads. A binding returned here has not yet
        // executed its bindings, because the constructor only schedules a rebind.
        return ViewDataBinding.<FeedCommentBottomSheetLayoutBinding>inflateInternal(inflater,
            com.qp.feed.R.layout.feed_comment_bottom_sheet_layout, parent, attachToParent, bindingComponent);
    }

}
