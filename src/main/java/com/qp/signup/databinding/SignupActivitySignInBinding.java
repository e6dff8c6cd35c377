/*
 * Wraps the sign-in activity layout, whose root is a ConstraintLayout, so callers can reach it
 * without looking views up. Both inflate overloads end in bind, which casts the root view and
 * passes it to the constructor.
 */
package com.qp.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.signup.R;

public final class SignupActivitySignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  public SignupActivitySignInBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignupActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is always false. The view is
    // then added explicitly, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SignupActivitySignInBinding.bind(root);
  }

  @NonNull
  public static SignupActivitySignInBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the container, so both fields refer to the same view. A root of any other
    // type fails this cast with a ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;
    return new SignupActivitySignInBinding((ConstraintLayout) rootView, container);
  }
}
