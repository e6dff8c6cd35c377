/*
 * Holds the views of the content-type popup (two text options and a View field) and provides the
 * inflate and bind factories. Every factory ends in ViewDataBinding with the
 * profile_content_type_option_popup layout id, and overloads without a component use
 * DataBindingUtil's default one. The fields are final and public, and the subclass sets each one
 * once through the constructor.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileContentTypeOptionPopupBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpProfileDraft;

  @NonNull
  public final RegularTextView qpProfilePost;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View qpProfileView;

  /**
   * The parameter order (draft, post, view) must match the order of the subclass's super call,
   * because all three are positional.
   */
  public ProfileContentTypeOptionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView qpProfileDraft, RegularTextView qpProfilePost,
      View qpProfileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileDraft = qpProfileDraft;
    this.qpProfilePost = qpProfilePost;
    this.qpProfileView = qpProfileView;
  }

  @NonNull
  public static ProfileContentTypeOptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the same binding comes back
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileContentTypeOptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileContentTypeOptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileContentTypeOptionPopupBinding>inflateInternal(inflater, R.layout.profile_content_type_option_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileContentTypeOptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ProfileContentTypeOptionPopupBinding>inflateInternal(inflater, R.layout.profile_content_type_option_popup, null, false, component);
  }

  public static ProfileContentTypeOptionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileContentTypeOptionPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for
    // profile_content_type_option_popup.
    return (ProfileContentTypeOptionPopupBinding)bind(component, view, R.layout.profile_content_type_option_popup);
  }
}
