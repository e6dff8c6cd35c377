/*
 * Declares the typed view fields for the repost layout and the static entry points that create a
 * binding for it, either by inflating R.layout.feed_repost_video or by attaching to a view that is
 * already inflated. The plain overloads fill in the default binding component and forward to the
 * deprecated ones, which call the base class with this layout id. The concrete subclass supplies
 * the view references through the constructor.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.feed.R;

public abstract class FeedRepostVideoBinding extends ViewDataBinding {

    public final ConstraintLayout feedRepostThoughts;
    public final ConstraintLayout feedRepostVideo;
    public final ImageView imgRepost;
    public final ImageView imgRepostThoughts;
    public final MediumTextView plusFeedDownloadVideo;
    public final MediumTextView txtOptionOne;
    public final View view;
    public final View view2;
    /**
     * The parameters named view2 and view3 are stored in the fields view and view2, so callers
     * must pass the first plain view and then the second in that order.
     */
    public FeedRepostVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout feedRepostThoughts,
        ConstraintLayout feedRepostVideo, ImageView imgRepost, ImageView imgRepostThoughts,
        MediumTextView plusFeedDownloadVideo, MediumTextView txtOptionOne, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedRepostThoughts = feedRepostThoughts;
        this.feedRepostVideo = feedRepostVideo;
        this.imgRepost = imgRepost;
        this.imgRepostThoughts = imgRepostThoughts;
        this.plusFeedDownloadVideo = plusFeedDownloadVideo;
        this.txtOptionOne = txtOptionOne;
        this.view = view2;
        this.view2 = view3;
    }

    public static FeedRepostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedRepostVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedRepostVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedRepostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeedRepostVideoBinding>inflateInternal(inflater, R.layout.feed_repost_video, root, attachToRoot, component);
    }
    @Deprecated
    public static FeedRepostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and with attachToRoot false, so the caller must add the returned
        // root to a hierarchy itself.
        return ViewDataBinding.<FeedRepostVideoBinding>inflateInternal(inflater, R.layout.feed_repost_video, null, false, component);
    }
    @Deprecated
    public static FeedRepostVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup's result is cast to this type, so the view must come from
        // feed_repost_video or the cast fails.
        return (FeedRepostVideoBinding)bind(component, view, R.layout.feed_repost_video);
    }
}
