/*
 * Holds the player view and the progress bar of the square player layout, and offers the usual
 * inflate and bind entry points for R.layout.feed_square_fragment_player. The plain overloads
 * supply the default binding component and delegate to the deprecated overloads. Those ask the
 * base class to inflate this layout id or to look up its binding.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qp.feed.R;

public abstract class FeedSquareFragmentPlayerBinding extends ViewDataBinding {

    public final StyledPlayerView plusFeedExoPlayer;
    public final ProgressBar progressBar;
    /**
     * Both views are passed in by the subclass from its slot array, and this constructor only
     * stores them.
     */
    public FeedSquareFragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, StyledPlayerView plusFeedExoPlayer,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plusFeedExoPlayer = plusFeedExoPlayer;
        this.progressBar = progressBar;
    }

    public static FeedSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; when it is false, a
        // non-null root still supplies the layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedSquareFragmentPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeedSquareFragmentPlayerBinding>inflateInternal(inflater, R.layout.feed_square_fragment_player, root, attachToRoot, component);
    }
    @Deprecated
    public static FeedSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, so the returned hierarchy is detached and has no
        // container layout parameters.
        return ViewDataBinding.<FeedSquareFragmentPlayerBinding>inflateInternal(inflater, R.layout.feed_square_fragment_player, null, false, component);
    }
    @Deprecated
    public static FeedSquareFragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view came from the square player layout.
        return (FeedSquareFragmentPlayerBinding)bind(component, view, R.layout.feed_square_fragment_player);
    }
}
