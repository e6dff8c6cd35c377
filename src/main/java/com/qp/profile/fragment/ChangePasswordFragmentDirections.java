/*
 * The outgoing action of ChangePasswordFragment (graph profile_navigation): to the profile
 * ForgotPasswordFragment, carrying the optional userId. Kept in the form of
 * ProfileViewFragmentDirections: values in a HashMap, turned into a Bundle by getArguments.
 */
package com.qp.profile.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.qp.profile.R;

import java.util.HashMap;

public class ChangePasswordFragmentDirections {

  private ChangePasswordFragmentDirections() {
  }

  @NonNull
  public static QpProfileActionChangepasswordfragmentToForgotPasswordFragment qpProfileActionChangepasswordfragmentToForgotPasswordFragment() {
    return new QpProfileActionChangepasswordfragmentToForgotPasswordFragment();
  }

  public static class QpProfileActionChangepasswordfragmentToForgotPasswordFragment implements NavDirections {
    public final HashMap values = new HashMap();

    private QpProfileActionChangepasswordfragmentToForgotPasswordFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionChangepasswordfragmentToForgotPasswordFragment setUserId(@Nullable String userId) {
      this.values.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset userId is written as null, so the receiving side always finds the key.
      __result.putString("userId", (String) values.get("userId"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.qp_profile_action_changepasswordfragment_to_forgotPasswordFragment;
    }
  }
}
