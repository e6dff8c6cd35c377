/*
 * Declares the six views of the profile_webview_fragment layout as final fields and provides
 * static inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.profile_webview_fragment. Every bind overload
 * casts the result of the library bind for that same layout. The overloads without a component
 * argument fill one in from DataBindingUtil.getDefaultComponent. A concrete subclass locates the
 * views and passes them to the constructor.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.profile.R;

/**
 * Each field is assigned once in the constructor and is never reassigned, so callers can hold on
 * to these view references for the binding's lifetime.
 */
public abstract class ProfileWebviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ALERTLAYOUT;
    @NonNull
    public final ConstraintLayout dataContainer;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final WebView webView;

    /**
     * The view parameters arrive in a fixed order from the subclass, which takes them from its
     * bindings array. Swapping two parameters of the same type, such as the two ConstraintLayouts,
     * would compile but wire the wrong view.
     */
    public ProfileWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ALERTLAYOUT, ConstraintLayout dataContainer, ProgressBar progress, TextView textView,
            ConstraintLayout toolbarContainer, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ALERTLAYOUT = ALERTLAYOUT;
        this.dataContainer = dataContainer;
        this.progress = progress;
        this.textView = textView;
        this.toolbarContainer = toolbarContainer;
        this.webView = webView;
    }

    @NonNull
    public static ProfileWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, DataBindingUtil.getDefaultComponent()), which inflates
        // with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view itself.
        return ViewDataBinding.<ProfileWebviewFragmentBinding>inflateInternal(inflater, R.layout.profile_webview_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ProfileWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated view has no layout parameters from a
        // parent and is left unattached.
        return ViewDataBinding.<ProfileWebviewFragmentBinding>inflateInternal(inflater, R.layout.profile_webview_fragment, null, false, component);
    }

    @NonNull
    public static ProfileWebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileWebviewFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from profile_webview_fragment.
        return (ProfileWebviewFragmentBinding)bind(component, view, R.layout.profile_webview_fragment);
    }
}
