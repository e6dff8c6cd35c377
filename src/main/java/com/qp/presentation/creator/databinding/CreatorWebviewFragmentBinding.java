/*
 * Holds the views of creator_webview_fragment, including the nested binding of an included toolbar
 * layout, and provides inflate and bind entry points. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.creator_webview_fragment,
 * using the default component when none is given. A subclass finds the views and passes them to
 * the constructor. The toolbar field is a binding object rather than a view, so the toolbar's own
 * views are reached through it.
 */
package com.qp.presentation.creator.databinding;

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

import com.qp.presentation.creator.R;
import com.qp.presentation.databinding.PresentationToolbarLayoutBinding;

public abstract class CreatorWebviewFragmentBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from the view mapped to R.id.ALERT_LAYOUT.
   */
  @NonNull
  public final LinearLayout ALERTLAYOUT;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView;

  /**
   * A nested binding whose lifecycle owner, invalidation and execution the subclass forwards from
   * this binding.
   */
  @NonNull
  public final PresentationToolbarLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the subclass casts, which pass bindings slots 5, 0, 1, 2, 3 and
   * 4 in turn; reordering one side without the other puts views in the wrong fields.
   */
  public CreatorWebviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ALERTLAYOUT, ConstraintLayout dataContainer,
      ProgressBar progress, TextView textView, PresentationToolbarLayoutBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ALERTLAYOUT = ALERTLAYOUT;
    this.dataContainer = dataContainer;
    this.progress = progress;
    this.textView = textView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static CreatorWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and also becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an untyped component; the other overloads route here or to the
    // variant below.
    return ViewDataBinding.<CreatorWebviewFragmentBinding>inflateInternal(inflater, R.layout.creator_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatorWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorWebviewFragmentBinding>inflateInternal(inflater, R.layout.creator_webview_fragment, null, false, component);
  }

  public static CreatorWebviewFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by bind.
    return (CreatorWebviewFragmentBinding)bind(component, view, R.layout.creator_webview_fragment);
  }
}
