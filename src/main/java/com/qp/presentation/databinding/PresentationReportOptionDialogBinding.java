/*
 * Declares the four view fields of the report-option dialog layout: a title, two option rows and a
 * negative button. It also gives the static ways to get a binding. All inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.presentation_report_option_dialog. Both bind
 * overloads lead to ViewDataBinding.bind with that same id. Callers never build the binding
 * themselves. They get a subclass instance, whose constructor must pass the views in the same
 * order as the protected constructor's parameters.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

/**
 Class that holds references to views.<br>
 <p>Contains reference fields of views with id</p>
 */

public abstract class PresentationReportOptionDialogBinding extends ViewDataBinding {

    public final RegularTextView buttonNegative;

    public final RegularTextView qpPresentationReportContent;

    public final RegularTextView qpPresentationReportUser;

    public final MediumTextView textViewBtmSheetTitle;

    /**
     * The subclass decides which inflated view goes to which parameter. Swapping two
     * RegularTextView arguments would compile and still bind the wrong rows.
     */
    protected PresentationReportOptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RegularTextView buttonNegative
        , RegularTextView qpPresentationReportContent
        , RegularTextView qpPresentationReportUser
        , MediumTextView textViewBtmSheetTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.qpPresentationReportContent = qpPresentationReportContent;
        this.qpPresentationReportUser = qpPresentationReportUser;
        this.textViewBtmSheetTitle = textViewBtmSheetTitle;
    }

    @NonNull
    public static PresentationReportOptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with DataBindingUtil.getDefaultComponent(), so the
        // result depends on the component set globally at that moment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PresentationReportOptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. The binding, not the parent,
        // is still what the method returns.
        return (PresentationReportOptionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presentation_report_option_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static PresentationReportOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static PresentationReportOptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the root itself, for example as
        // dialog content.
        return (PresentationReportOptionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presentation_report_option_dialog, null, false, component);
    }

    public static PresentationReportOptionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresentationReportOptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with ClassCastException if the view's layout produces a binding of another type.
        return (PresentationReportOptionDialogBinding)bind(component, view, R.layout.presentation_report_option_dialog);
    }
}
