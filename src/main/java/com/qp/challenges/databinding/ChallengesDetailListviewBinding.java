/*
 * Declares the typed view fields of the challenge list-item layout and the static ways to get an
 * instance. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default
 * component, then forward to the deprecated overloads. Those overloads pass
 * R.layout.challenges_detail_listview to the library, which builds the concrete binding for that
 * layout. A subclass supplies the views through the constructor, and the fields stay fixed
 * afterwards.
 */
package com.qp.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.challenges.R;

public abstract class ChallengesDetailListviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final SimpleDraweeView plusSawChallengeListviewItem;

  @NonNull
  public final AppCompatTextView plusSawChallengeListviewItemLikeCount;

  @NonNull
  public final ConstraintLayout qpChallengeClTextContainer;

  @NonNull
  public final RegularTextView qpChallengeText;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The concrete
   * subclass passes 0. Every view field is final and assigned only here, so the set of views
   * cannot change after construction.
   */
  public ChallengesDetailListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgContentType, SimpleDraweeView plusSawChallengeListviewItem,
      AppCompatTextView plusSawChallengeListviewItemLikeCount,
      ConstraintLayout qpChallengeClTextContainer, RegularTextView qpChallengeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.plusSawChallengeListviewItem = plusSawChallengeListviewItem;
    this.plusSawChallengeListviewItemLikeCount = plusSawChallengeListviewItemLikeCount;
    this.qpChallengeClTextContainer = qpChallengeClTextContainer;
    this.qpChallengeText = qpChallengeText;
  }

  @NonNull
  public static ChallengesDetailListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component. All inflation goes through the four-argument overload,
    // so it is the one place to change the layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesDetailListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The result is detached, and no parent layout
    // parameters are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesDetailListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is what tells the library which binding to build. Changing the resource here
    // changes what the cast to ChallengesDetailListviewBinding must hold for.
    return ViewDataBinding.<ChallengesDetailListviewBinding>inflateInternal(inflater, R.layout.challenges_detail_listview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChallengesDetailListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChallengesDetailListviewBinding>inflateInternal(inflater, R.layout.challenges_detail_listview, null, false, component);
  }

  public static ChallengesDetailListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesDetailListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated challenges_detail_listview layout, because this is the
    // layout ID the library binds against before the result is cast.
    return (ChallengesDetailListviewBinding)bind(component, view, R.layout.challenges_detail_listview);
  }
}
