/*
 * Wraps the discover_banner_ads layout, a ConstraintLayout root that holds one AdView, without
 * binding expressions or dirty tracking. inflate always inflates unattached and adds the root
 * itself, then hands the tree to bind. bind looks up the ad view by id and builds the holder, or
 * throws if the view is absent.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.qp.presentation.discover.R;

public final class DiscoverBannerAdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView qpDiscoverAdView;

  public DiscoverBannerAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView qpDiscoverAdView) {
    this.rootView = rootView;
    this.qpDiscoverAdView = qpDiscoverAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params even though the view is not attached here. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.discover_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBannerAdsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still naming
    // the view that was missing.
    missingId: {
      id = R.id.qp_discover_ad_view;
      AdView qpDiscoverAdView = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverAdView == null) {
        break missingId;
      }

      // Casting assumes rootView is the layout's ConstraintLayout root; any other type throws
      // ClassCastException.
      return new DiscoverBannerAdsBinding((ConstraintLayout) rootView, qpDiscoverAdView);
    }
    // Uses the resource name instead of the number, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
