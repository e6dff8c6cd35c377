/*
 * Declares typed fields for the views of the home_nav layout, which the home activity layout
 * includes and exposes as navView. The fields form five entries, first through five, each with an
 * icon, a title, a plain View ending in Selected and an item container, plus one menu container.
 * The third entry has no image container. The constructor only stores what it is given, and the
 * static factories bind or inflate home_nav with DataBindingUtil's default component unless a
 * component is supplied.
 */
package com.qp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.home.R;

public abstract class HomeNavBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView firstIcon;

    /**
     * firstImg, fiveImg, fourImg and secondImg are ConstraintLayouts, but there is no thirdImg, so
     * code that walks all five entries cannot treat them alike.
     */
    @NonNull
    public final ConstraintLayout firstImg;

    @NonNull
    public final ConstraintLayout firstItem;

    /**
     * The fields ending in Selected are typed as plain View, so without a cast only View methods,
     * such as visibility or background, are available on them.
     */
    @NonNull
    public final View firstSelected;

    @NonNull
    public final RegularTextView firstTitle;

    @NonNull
    public final SimpleDraweeView fiveIcon;

    @NonNull
    public final ConstraintLayout fiveImg;

    @NonNull
    public final ConstraintLayout fiveItem;

    @NonNull
    public final View fiveSelected;

    @NonNull
    public final RegularTextView fiveTitle;

    @NonNull
    public final SimpleDraweeView fourIcon;

    @NonNull
    public final ConstraintLayout fourImg;

    @NonNull
    public final ConstraintLayout fourItem;

    @NonNull
    public final View fourSelected;

    @NonNull
    public final RegularTextView fourTitle;

    /**
     * menu is the only field outside the five entries.
     */
    @NonNull
    public final ConstraintLayout menu;

    @NonNull
    public final SimpleDraweeView secondIcon;

    @NonNull
    public final ConstraintLayout secondImg;

    @NonNull
    public final ConstraintLayout secondItem;

    @NonNull
    public final View secondSelected;

    @NonNull
    public final RegularTextView secondTitle;

    /**
     * The third entry has just four fields: thirdIcon, thirdItem, thirdSelected and thirdTitle.
     */
    @NonNull
    public final SimpleDraweeView thirdIcon;

    @NonNull
    public final ConstraintLayout thirdItem;

    @NonNull
    public final View thirdSelected;

    @NonNull
    public final RegularTextView thirdTitle;

    /**
     * After the three base arguments come twenty-five views in alphabetical order (first, five,
     * four, menu, second, third), not in entry order. A caller must match this order exactly,
     * because many neighbours share a type and a swap would still compile.
     */
    public HomeNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView firstIcon
        , ConstraintLayout firstImg
        , ConstraintLayout firstItem
        , View firstSelected
        , RegularTextView firstTitle
        , SimpleDraweeView fiveIcon
        , ConstraintLayout fiveImg
        , ConstraintLayout fiveItem
        , View fiveSelected
        , RegularTextView fiveTitle
        , SimpleDraweeView fourIcon
        , ConstraintLayout fourImg
        , ConstraintLayout fourItem
        , View fourSelected
        , RegularTextView fourTitle
        , ConstraintLayout menu
        , SimpleDraweeView secondIcon
        , ConstraintLayout secondImg
        , ConstraintLayout secondItem
        , View secondSelected
        , RegularTextView secondTitle
        , SimpleDraweeView thirdIcon
        , ConstraintLayout thirdItem
        , View thirdSelected
        , RegularTextView thirdTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.firstImg = firstImg;
        this.firstItem = firstItem;
        this.firstSelected = firstSelected;
        this.firstTitle = firstTitle;
        this.fiveIcon = fiveIcon;
        this.fiveImg = fiveImg;
        this.fiveItem = fiveItem;
        this.fiveSelected = fiveSelected;
        this.fiveTitle = fiveTitle;
        this.fourIcon = fourIcon;
        this.fourImg = fourImg;
        this.fourItem = fourItem;
        this.fourSelected = fourSelected;
        this.fourTitle = fourTitle;
        this.menu = menu;
        this.secondIcon = secondIcon;
        this.secondImg = secondImg;
        this.secondItem = secondItem;
        this.secondSelected = secondSelected;
        this.secondTitle = secondTitle;
        this.thirdIcon = thirdIcon;
        this.thirdItem = thirdItem;
        this.thirdSelected = thirdSelected;
        this.thirdTitle = thirdTitle;
    }

    @NonNull
    public static HomeNavBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNavBinding bind(@NonNull View view, @Nullable Object component) {
      // This routes through the registered mappers, so the view must carry the tag
      // layout/home_nav_0 that DataBinderMapperImpl.getDataBinder checks, or it throws.
      return (HomeNavBinding)bind(component, view, R.layout.home_nav);
    }

    @NonNull
    @Deprecated
    public static HomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (HomeNavBinding)inflateInternal(inflater, R.layout.home_nav, root, attachToRoot, component);
    }

    @NonNull
    public static HomeNavBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates without a parent, so the caller attaches the returned root itself.
      return (HomeNavBinding)inflateInternal(inflater, R.layout.home_nav, null, false, component);
    }
}
