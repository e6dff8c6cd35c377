/*
 * Declares the six view fields of the toolbar layout and the static ways to get a binding for it.
 * inflate and bind all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.presentation_toolbar_layout. The no-component overloads fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies every view through the protected
 * constructor, so the fields stay as the subclass set them. The fields are a back icon, a more
 * icon, the inner toolbar container, a line and two header text views.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.R;

/**
 Class that holds references to views.<br>
 <p>Contains reference fields of views with id</p>
 */
public abstract class PresentationToolbarLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView imgBack;

    public final ImageView imgMore;

    public final ConstraintLayout layToolbar;

    public final View line;

    public final MediumTextView txtHeader;

    public final MediumTextView txtLeftHeader;

    /**
     * Parameter order is the contract with the subclass. imgMore is typed ImageView and imgBack is
     * typed AppCompatImageView, so the subclass casts must agree.
     */
    protected PresentationToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgBack
            , ImageView imgMore
            , ConstraintLayout layToolbar
            , View line
            , MediumTextView txtHeader
            , MediumTextView txtLeftHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.layToolbar = layToolbar;
        this.line = line;
        this.txtHeader = txtHeader;
        this.txtLeftHeader = txtLeftHeader;
    }

    @NonNull
    public static PresentationToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent and attach flag, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PresentationToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the toolbar binding for a new view tree. If attachToRoot is false and root is
        // given, root only supplies layout params.
        return (PresentationToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presentation_toolbar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PresentationToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static PresentationToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller places the toolbar root in a container.
        return (PresentationToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presentation_toolbar_layout, null, false, component);
    }

    public static PresentationToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresentationToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a toolbar view that is already inflated. It fails with ClassCastException if the
        // view came from another layout.
        return (PresentationToolbarLayoutBinding)bind(component, view, R.layout.presentation_toolbar_layout);
    }
}
