/*
 * Declares the three view fields for the report-content dialog layout and the static ways to get a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.presentation_report_content_dailog. Every bind overload ends in ViewDataBinding.bind
 * with the same layout id. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The object returned is a subclass that fills the final
 * fields through the protected constructor, so the fields are set once and never change.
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

public abstract class PresentationReportContentDailogBinding extends ViewDataBinding {

    public final RegularTextView buttonNegative;

    public final RegularTextView textViewBtmSheetMessage;

    public final MediumTextView textViewBtmSheetTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and the shown
     * subclass passes 0. The three views are stored exactly as the subclass passes them.
     */
    protected PresentationReportContentDailogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RegularTextView buttonNegative
        , RegularTextView textViewBtmSheetMessage
        , MediumTextView textViewBtmSheetTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.textViewBtmSheetMessage = textViewBtmSheetMessage;
        this.textViewBtmSheetTitle = textViewBtmSheetTitle;
    }

    @NonNull
    public static PresentationReportContentDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so adapters resolve through whatever component
        // DataBindingUtil holds globally at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PresentationReportContentDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout id yields a subclass of this type; any other result throws
        // ClassCastException here.
        return (PresentationReportContentDailogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presentation_report_content_dailog, root, attachToRoot, component);
    }

    @NonNull
    public static PresentationReportContentDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static PresentationReportContentDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the root unattached, and the XML layout params of
        // its root are not applied until a caller adds it to a container.
        return (PresentationReportContentDailogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presentation_report_content_dailog, null, false, component);
    }

    public static PresentationReportContentDailogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresentationReportContentDailogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating one, so the view must come
        // from this same layout.
        return (PresentationReportContentDailogBinding)bind(component, view, R.layout.presentation_report_content_dailog);
    }
}
