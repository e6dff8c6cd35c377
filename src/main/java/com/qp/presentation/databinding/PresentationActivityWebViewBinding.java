/*
 * Typed access to the views of the presentation_activity_web_view layout, the static-page screen:
 * a toolbar, the web view and the loading overlay. The static factories go through the
 * ViewDataBinding runtime with the layout id; the runtime builds the
 * PresentationActivityWebViewBindingImpl subclass.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qp.presentation.R;

/**
 * Abstract: the concrete subclass's constructor fills the three fields from the bindings array
 * that mapBindings builds.
 */
public abstract class PresentationActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ALERTLAYOUT;

  /**
   * A nested binding for the included toolbar layout, not a plain view; its own fields give access
   * to the toolbar's views.
   */
  @NonNull
  public final PresentationToolbarLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Protected, so only the subclass builds it; the subclass passes 1 local field, which is the
   * slot the included toolbar is observed in.
   */
  protected PresentationActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ALERTLAYOUT,
      PresentationToolbarLayoutBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ALERTLAYOUT = ALERTLAYOUT;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static PresentationActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates presentation_activity_web_view into root, attaching only when
    // attachToRoot is true, and returns the binding the runtime built.
    return ViewDataBinding.<PresentationActivityWebViewBinding>inflateInternal(inflater, R.layout.presentation_activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PresentationActivityWebViewBinding>inflateInternal(inflater, R.layout.presentation_activity_web_view, null, false, component);
  }

  public static PresentationActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from presentation_activity_web_view.
    return (PresentationActivityWebViewBinding)bind(component, view, R.layout.presentation_activity_web_view);
  }
}
