/*
 * Abstract data binding for discover_trending_challenge_child_virtical_item that exposes a
 * placeholder image, a like icon, a like count and a content type icon. The static methods either
 * wrap an existing view tree or inflate the layout through ViewDataBinding.bind or
 * inflateInternal, then cast the result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverTrendingChallengeChildVirticalItemBinding extends ViewDataBinding {

    public final AppCompatImageView imgContentType;

    public final AppCompatImageView qpDiscoverLike;

    public final RegularTextView qpDiscoverLikeCount;

    public final SimpleDraweeView qpDiscoverPlaceholder;

    /**
     * Stores the four views after the parent class records the component, root and field count. It
     * does no lookup of its own.
     */
    public DiscoverTrendingChallengeChildVirticalItemBinding(Object _bindingComponent,
        View _root, int _localFieldCount, AppCompatImageView imgContentType,
        AppCompatImageView qpDiscoverLike, RegularTextView qpDiscoverLikeCount,
        SimpleDraweeView qpDiscoverPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContentType = imgContentType;
        this.qpDiscoverLike = qpDiscoverLike;
        this.qpDiscoverLikeCount = qpDiscoverLikeCount;
        this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    }

    /**
     * Wraps an existing tree of this layout with the default component.
     */
    public static DiscoverTrendingChallengeChildVirticalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root is the parent, and the tree is attached to it only when attachToRoot is true.
     */
    public static DiscoverTrendingChallengeChildVirticalItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, because the overload it calls passes null and false.
     */
    public static DiscoverTrendingChallengeChildVirticalItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given component is forwarded unchanged, and the cast assumes the view tree came from
     * this layout.
     */
    @Deprecated
    public static DiscoverTrendingChallengeChildVirticalItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DiscoverTrendingChallengeChildVirticalItemBinding)bind(component, view, R.layout.discover_trending_challenge_child_virtical_item);
    }

    @Deprecated
    public static DiscoverTrendingChallengeChildVirticalItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (DiscoverTrendingChallengeChildVirticalItemBinding)inflateInternal(inflater, R.layout.discover_trending_challenge_child_virtical_item, root, attachToRoot, component);
    }

    @Deprecated
    public static DiscoverTrendingChallengeChildVirticalItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DiscoverTrendingChallengeChildVirticalItemBinding)inflateInternal(inflater, R.layout.discover_trending_challenge_child_virtical_item, null, false, component);
    }
}
