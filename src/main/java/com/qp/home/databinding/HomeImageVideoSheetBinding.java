/*
 * Declares typed fields for fourteen views of the home_image_video_sheet layout, plus static
 * factories that bind an existing view or inflate the layout. The constructor only copies each
 * view into its final field. Which view fills which parameter is decided by the subclass, so the
 * parameter order here and the argument order there must stay in step. Factories without a
 * component argument use DataBindingUtil's default component.
 */
package com.qp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.home.R;

public abstract class HomeImageVideoSheetBinding extends ViewDataBinding {

    /**
     * Every field is final and set once in the constructor. HomeImageVideoSheetBindingImpl casts
     * each one from a fixed slot; this one comes from slot 14.
     */
    @NonNull
    public final ImageView qpHomeCancelImg;

    @NonNull
    public final ConstraintLayout qpHomeContainer;

    @NonNull
    public final ConstraintLayout qpHomeImage;

    @NonNull
    public final ImageView qpHomeImageImg;

    @NonNull
    public final RegularTextView qpHomeImageText;

    /**
     * Unlike the video and image entries, the live container has no image or text field of its
     * own. qpHomeTextImg and qpHomeTextText follow it in slot order, at 12 and 13.
     */
    @NonNull
    public final ConstraintLayout qpHomeLive;

    @NonNull
    public final ConstraintLayout qpHomeParentContainerConstraint;

    @NonNull
    public final ImageView qpHomeTextImg;

    @NonNull
    public final RegularTextView qpHomeTextText;

    @NonNull
    public final ConstraintLayout qpHomeVideo;

    @NonNull
    public final ImageView qpHomeVideoImg;

    @NonNull
    public final RegularTextView qpHomeVideoText;

    @NonNull
    public final RegularTextView textViewBtmSheetTitle;

    /**
     * This is the one view whose background HomeImageVideoSheetBindingImpl sets in
     * executeBindings. It is also the only child located by tag rather than by id.
     */
    @NonNull
    public final View view;

    /**
     * Parameters follow alphabetical field order, not slot order. For example, qpHomeCancelImg
     * comes first here but sits in slot 14, and view comes last but sits in slot 1. Many
     * neighbours share a type, so a swapped argument would still compile.
     */
    public HomeImageVideoSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView qpHomeCancelImg
        , ConstraintLayout qpHomeContainer
        , ConstraintLayout qpHomeImage
        , ImageView qpHomeImageImg
        , RegularTextView qpHomeImageText
        , ConstraintLayout qpHomeLive
        , ConstraintLayout qpHomeParentContainerConstraint
        , ImageView qpHomeTextImg
        , RegularTextView qpHomeTextText
        , ConstraintLayout qpHomeVideo
        , ImageView qpHomeVideoImg
        , RegularTextView qpHomeVideoText
        , RegularTextView textViewBtmSheetTitle
        , View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qpHomeCancelImg = qpHomeCancelImg;
        this.qpHomeContainer = qpHomeContainer;
        this.qpHomeImage = qpHomeImage;
        this.qpHomeImageImg = qpHomeImageImg;
        this.qpHomeImageText = qpHomeImageText;
        this.qpHomeLive = qpHomeLive;
        this.qpHomeParentContainerConstraint = qpHomeParentContainerConstraint;
        this.qpHomeTextImg = qpHomeTextImg;
        this.qpHomeTextText = qpHomeTextText;
        this.qpHomeVideo = qpHomeVideo;
        this.qpHomeVideoImg = qpHomeVideoImg;
        this.qpHomeVideoText = qpHomeVideoText;
        this.textViewBtmSheetTitle = textViewBtmSheetTitle;
        this.view = view;
    }

    @NonNull
    public static HomeImageVideoSheetBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeImageVideoSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeImageVideoSheetBinding bind(@NonNull View view, @Nullable Object component) {
      // This goes through the registered mappers, so the view's tag must be
      // layout/home_image_video_sheet_0, or DataBinderMapperImpl throws.
      return (HomeImageVideoSheetBinding)bind(component, view, R.layout.home_image_video_sheet);
    }

    @NonNull
    @Deprecated
    public static HomeImageVideoSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (HomeImageVideoSheetBinding)inflateInternal(inflater, R.layout.home_image_video_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static HomeImageVideoSheetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeImageVideoSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and false, the returned root is detached, and the caller must attach
      // it.
      return (HomeImageVideoSheetBinding)inflateInternal(inflater, R.layout.home_image_video_sheet, null, false, component);
    }
}
