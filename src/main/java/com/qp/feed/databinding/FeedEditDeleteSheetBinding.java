/*
 * Declares the typed views of the edit/delete sheet layout and the static factories that create
 * its binding. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default one. All of them end in ViewDataBinding's inflateInternal or bind with the
 * feed_edit_delete_sheet layout id. The subclass finds the views by id and hands them to the
 * constructor, which stores them in final fields. The class declares no binding variables, so the
 * binding only exposes views.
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
public abstract class FeedEditDeleteSheetBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout, filled by the subclass from slot 3 through the image_viwe1 id.
     * imageViwe2 comes from slot 11.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageViwe1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageViwe2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCopy;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOptionOne;

    /**
     * A text view, while plusFeedDownloadVideoIcon below is an image view. The subclass fills them
     * from slots 13 and 12.
     */
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView plusFeedDownloadVideo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plusFeedDownloadVideoIcon;

    /**
     * plusFeedSectionDelete and plusFeedSectionEdit come from slots 10 and 2. The constructor
     * takes them with the delete section first.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout plusFeedSectionDelete;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout plusFeedSectionEdit;

    /**
     * Filled from slot 6 via the qpSectionCopy id, and paired with imgCopy and txtCopy from slots
     * 7 and 8.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qpSectionCopy;

    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtCopy;

    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView txtOptionOne;

    /**
     * Plain View fields from slots 1 and 9. view and view2 differ only in their layout id.
     */
    @NonNull
    public final android.view.View view;

    @NonNull
    public final android.view.View view2;

    /**
     * Assigns the views in the order the subclass passes them. Four arguments share the type
     * ConstraintLayout, so reordering them would still compile yet store the wrong views.
     */
    public FeedEditDeleteSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout imageViwe1
        , androidx.constraintlayout.widget.ConstraintLayout imageViwe2
        , androidx.appcompat.widget.AppCompatImageView imgCopy
        , androidx.appcompat.widget.AppCompatImageView imgOptionOne
        , com.qp.base.presentation.customView.RegularTextView plusFeedDownloadVideo
        , androidx.appcompat.widget.AppCompatImageView plusFeedDownloadVideoIcon
        , androidx.constraintlayout.widget.ConstraintLayout plusFeedSectionDelete
        , androidx.constraintlayout.widget.ConstraintLayout plusFeedSectionEdit
        , androidx.constraintlayout.widget.ConstraintLayout qpSectionCopy
        , com.qp.base.presentation.customView.RegularTextView txtCopy
        , com.qp.base.presentation.customView.RegularTextView txtOptionOne
        , android.view.View view
        , android.view.View view2
    ) {
        // Runs before the assignments, as Java requires. The subclass passes 0 for
        // _localFieldCount, so no local fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViwe1 = imageViwe1;
        this.imageViwe2 = imageViwe2;
        this.imgCopy = imgCopy;
        this.imgOptionOne = imgOptionOne;
        this.plusFeedDownloadVideo = plusFeedDownloadVideo;
        this.plusFeedDownloadVideoIcon = plusFeedDownloadVideoIcon;
        this.plusFeedSectionDelete = plusFeedSectionDelete;
        this.plusFeedSectionEdit = plusFeedSectionEdit;
        this.qpSectionCopy = qpSectionCopy;
        this.txtCopy = txtCopy;
        this.txtOptionOne = txtOptionOne;
        this.view = view;
        this.view2 = view2;
    }

    /** 
     * Inflates the view hierarchy of this layout with the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the binding. This must be the inflater
     *                 from a context configured correctly for the binding layout.
     * @return The new binding.
     */
    public static FeedEditDeleteSheetBinding inflate(LayoutInflater inflater) {
        // Leads to inflateInternal with a null parent and attachToParent false, so the root comes
        // back detached.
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
    public static FeedEditDeleteSheetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root's layout attributes have no parent from which to produce
        // LayoutParams. Callers that need those params should use the parent overload.
        return ViewDataBinding.<FeedEditDeleteSheetBinding>inflateInternal(inflater,
            com.qp.feed.R.layout.feed_edit_delete_sheet, null, false, bindingComponent);
    }

    /** 
     * Binds to a view that was inflated from this layout.
     *
     * @param view The view to bind to.
     * @return The binding.
     */
    public static FeedEditDeleteSheetBinding bind(View view) {
        // Uses DataBindingUtil's default component, which is the one set through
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
    public static FeedEditDeleteSheetBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from feed_edit_delete_sheet, because the base
        // bind selects the binding class by that layout id.
        return (FeedEditDeleteSheetBinding)bind(bindingComponent, view, com.qp.feed.R.layout.feed_edit_delete_sheet);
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
    public static FeedEditDeleteSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets layout params for the root be created even when attachToParent is
        // false.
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
    public static FeedEditDeleteSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The binding returned here has only scheduled its first bindings pass, which
        // invalidateAll starts in the subclass constructor.
        return ViewDataBinding.<FeedEditDeleteSheetBinding>inflateInternal(inflater,
            com.qp.feed.R.layout.feed_edit_delete_sheet, parent, attachToParent, bindingComponent);
    }

}
