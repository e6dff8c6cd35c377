/*
 * Declares the abstract binding for profile_activity_profile and its static factories. Every
 * overload fills in the default binding component, a null parent or a false attach where omitted.
 * Each one ends in ViewDataBinding.inflateInternal or bind with this layout id, which returns the
 * concrete subclass for it. The type declares no view fields, so callers use it for its root and
 * rebinding.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.profile.R;

public abstract class ProfileActivityProfileBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the table of observed fields the subclass tracks; the subclass shown
   * passes 0.
   */
  public ProfileActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_activity_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view is returned detached, and the XML root's
    // layout params are not applied until it is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_profile, null, false, component);
  }

  @NonNull
  public static ProfileActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_activity_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding still wraps the
    // layout's own top view, not root.
    return ViewDataBinding.<ProfileActivityProfileBinding>inflateInternal(inflater, R.layout.profile_activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library resolves this layout id to a subclass of this type.
    return (ProfileActivityProfileBinding)bind(component, view, R.layout.profile_activity_profile);
  }
}
