/*
 * Declares the typed access point for the home activity layout: its one field, navView, holds the
 * binding of the included navigation layout. Static factories create an instance either from an
 * existing view or by inflating. Every factory without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one.
 */
package com.qp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.home.R;

public abstract class HomeActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final HomeNavBinding navView;

    public HomeActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeNavBinding navView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navView = navView;
    }

    @NonNull
    public static HomeActivityHomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
      // ViewDataBinding.bind goes through the registered mappers, so the view's tag must match
      // what DataBinderMapperImpl.getDataBinder expects for this layout, or it throws.
      return (HomeActivityHomeBinding)bind(component, view, R.layout.home_activity_home);
    }

    @NonNull
    @Deprecated
    public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (HomeActivityHomeBinding)inflateInternal(inflater, R.layout.home_activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Passing a null parent and false means the inflated root is attached to nothing; the caller
      // must add it.
      return (HomeActivityHomeBinding)inflateInternal(inflater, R.layout.home_activity_home, null, false, component);
    }
}
