/*
 * Abstract data binding for discover_trending_challenge_child_item that exposes its cover image,
 * text container, text, like count and content type icon. Its static bind and inflate methods all
 * lead to ViewDataBinding.bind or inflateInternal with this layout and cast the result. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.discover.R;

public abstract class DiscoverTrendingChallengeChildItemBinding extends ViewDataBinding {

    public final AppCompatImageView imgContentType;

    /**
     * The like count is the only view the subclass binds, by applying a text colour to it in
     * executeBindings.
     */
    public final com.qp.base.presentation.customView.RegularTextView qpDiscoverChallengeLikeCount;

    public final androidx.constraintlayout.widget.ConstraintLayout qpDiscoverClTextContainer;

    public final com.facebook.drawee.view.SimpleDraweeView qpDiscoverCoverImage;

    public final com.qp.base.presentation.customView.RegularTextView qpDiscoverText;

    /**
     * Only stores the views. The subclass passes 0 for _localFieldCount because it observes no
     * fields.
     */
    public DiscoverTrendingChallengeChildItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imgContentType,
        com.qp.base.presentation.customView.RegularTextView qpDiscoverChallengeLikeCount,
        androidx.constraintlayout.widget.ConstraintLayout qpDiscoverClTextContainer,
        com.facebook.drawee.view.SimpleDraweeView qpDiscoverCoverImage,
        com.qp.base.presentation.customView.RegularTextView qpDiscoverText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContentType = imgContentType;
        this.qpDiscoverChallengeLikeCount = qpDiscoverChallengeLikeCount;
        this.qpDiscoverClTextContainer = qpDiscoverClTextContainer;
        this.qpDiscoverCoverImage = qpDiscoverCoverImage;
        this.qpDiscoverText = qpDiscoverText;
    }

    /**
     * Wraps an already inflated view tree of this layout using the default component.
     */
    public static DiscoverTrendingChallengeChildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the default component. root is the parent, and the tree is attached to it only
     * when attachToRoot is true.
     */
    public static DiscoverTrendingChallengeChildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, because the overload it calls passes null and
     * false.
     */
    public static DiscoverTrendingChallengeChildItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is forwarded unchanged to the parent class, and the cast assumes the view came
     * from this layout.
     */
    @Deprecated
    public static DiscoverTrendingChallengeChildItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DiscoverTrendingChallengeChildItemBinding)bind(component, view, R.layout.discover_trending_challenge_child_item);
    }

    @Deprecated
    public static DiscoverTrendingChallengeChildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DiscoverTrendingChallengeChildItemBinding)inflateInternal(inflater, R.layout.discover_trending_challenge_child_item, root, attachToRoot, component);
    }

    @Deprecated
    public static DiscoverTrendingChallengeChildItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DiscoverTrendingChallengeChildItemBinding)inflateInternal(inflater, R.layout.discover_trending_challenge_child_item, null, false, component);
    }
}
