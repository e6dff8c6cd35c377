/*
 * Finds the single AdView in the feed_banner_ads layout through a lookup by id, without the data
 * binding runtime. inflate creates the view tree and hands it to bind, which searches the root's
 * children and wraps the root and the ad view. A missing view stops bind with an exception that
 * names the resource.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.qp.presentation.R;

public final class FeedBannerAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView qpDiscoverAdView;

  private FeedBannerAdsBinding(@NonNull ConstraintLayout rootView,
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
  public static FeedBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterward. When attachToParent
    // is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.feed_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBannerAdsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path while keeping
    // id set to the view that was missing.
    missingId: {
      id = R.id.qp_discover_ad_view;
      AdView qpDiscoverAdView = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverAdView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout, or this cast throws.
      return new FeedBannerAdsBinding((ConstraintLayout) rootView, qpDiscoverAdView);
    }
    // Converts the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
