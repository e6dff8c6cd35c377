/*
 * Holds a ConstraintLayout root with one RegularTextView for recording time. inflate creates the
 * tree and bind looks up the text view by id. bind returns a holder for both views, or throws
 * naming the id if the text view is absent.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public final class CreatorRecordingTimerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvRecordingTime;

  public CreatorRecordingTimerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvRecordingTime) {
    this.rootView = rootView;
    this.tvRecordingTime = tvRecordingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorRecordingTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorRecordingTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params; attachment is
    // decided below.
    View root = inflater.inflate(R.layout.creator_recording_timer_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorRecordingTimerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it still names the missing view.
      id = R.id.tvRecordingTime;
      RegularTextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CreatorRecordingTimerItemBinding((ConstraintLayout) rootView, tvRecordingTime);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
