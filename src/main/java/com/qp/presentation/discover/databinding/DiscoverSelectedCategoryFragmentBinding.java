/*
 * Gives typed access to the views of the discover_selected_category_fragment layout: a toolbar
 * include, a ShimmerFrameLayout, six card placeholder includes and a RecyclerView. The static bind
 * and inflate methods either wrap an existing view tree or inflate the layout. Every path ends in
 * ViewDataBinding.bind or inflateInternal with this layout, and the result is cast to this type.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.databinding.DiscoverToolbarLayoutBinding;
import com.qp.presentation.discover.R;

public abstract class DiscoverSelectedCategoryFragmentBinding extends ViewDataBinding {

    /**
     * A binding for the included toolbar layout rather than a plain view, so its own refresh cycle
     * is driven through this object.
     */
    public final DiscoverToolbarLayoutBinding qpDiscoverAppBar;

    public final ShimmerFrameLayout qpDiscoverCardShimmerView;

    /**
     * The six placeholder bindings share one layout and are declared in alphabetical order of name
     * (Five, Four, One, Six, Three, Two), not in the One to Six order the subclass uses.
     */
    public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFive;

    public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFour;

    public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne;

    public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewSix;

    public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree;

    public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo;

    public final RecyclerView qpDiscoverRecyclerView;

    /**
     * Only stores the views it is handed. _localFieldCount goes to ViewDataBinding as the number
     * of observed fields, and the subclass passes 7, one per included binding.
     */
    public DiscoverSelectedCategoryFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscoverToolbarLayoutBinding qpDiscoverAppBar,
        ShimmerFrameLayout qpDiscoverCardShimmerView,
        DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFive,
        DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFour,
        DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne,
        DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewSix,
        DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree,
        DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo,
        RecyclerView qpDiscoverRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qpDiscoverAppBar = qpDiscoverAppBar;
        this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
        this.qpDiscoverCardShimmerViewFive = qpDiscoverCardShimmerViewFive;
        this.qpDiscoverCardShimmerViewFour = qpDiscoverCardShimmerViewFour;
        this.qpDiscoverCardShimmerViewOne = qpDiscoverCardShimmerViewOne;
        this.qpDiscoverCardShimmerViewSix = qpDiscoverCardShimmerViewSix;
        this.qpDiscoverCardShimmerViewThree = qpDiscoverCardShimmerViewThree;
        this.qpDiscoverCardShimmerViewTwo = qpDiscoverCardShimmerViewTwo;
        this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
    }

    /**
     * Wraps a view tree already inflated from this layout, using the default component.
     */
    public static DiscoverSelectedCategoryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the default component. root serves as the parent, and the new tree is added to
     * it only when attachToRoot is true.
     */
    public static DiscoverSelectedCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is forwarded unchanged. The cast assumes the view belongs to this layout.
     */
    @Deprecated
    public static DiscoverSelectedCategoryFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DiscoverSelectedCategoryFragmentBinding)bind(component, view, R.layout.discover_selected_category_fragment);
    }

    @Deprecated
    public static DiscoverSelectedCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DiscoverSelectedCategoryFragmentBinding)inflateInternal(inflater, R.layout.discover_selected_category_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, because the overload it calls passes null and
     * false.
     */
    public static DiscoverSelectedCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverSelectedCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DiscoverSelectedCategoryFragmentBinding)inflateInternal(inflater, R.layout.discover_selected_category_fragment, null, false, component);
    }
}
