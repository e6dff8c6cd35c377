/*
 * Holds the tab strip and the page container of the creator_fragment_creator_tab layout, with
 * static factories that inflate that layout or bind an existing view. All overloads go through
 * ViewDataBinding.inflateInternal or bind with the same layout id, which selects
 * CreatorFragmentCreatorTabBindingImpl to fill the two final fields.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qp.creator.utils.custom_ui.CenteringTabLayout;
import com.qp.presentation.creator.R;

public abstract class CreatorFragmentCreatorTabBinding extends ViewDataBinding {
  /**
   * This class only exposes the pager and qpCreatorTab; linking the tabs to the pages is left to
   * the caller.
   */
  @NonNull
  public final ViewPager2 qpCreatorPagerContainer;

  @NonNull
  public final CenteringTabLayout qpCreatorTab;

  /**
   * The pager comes before the tab layout, in alphabetical field order, so the subclass passes
   * slot 2 and then slot 1.
   */
  public CreatorFragmentCreatorTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 qpCreatorPagerContainer, CenteringTabLayout qpCreatorTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorPagerContainer = qpCreatorPagerContainer;
    this.qpCreatorTab = qpCreatorTab;
  }

  /**
   * Uses the default component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static CreatorFragmentCreatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload every parent-taking variant ends in; the layout id picks the concrete class.
   */
  @NonNull
  @Deprecated
  public static CreatorFragmentCreatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentCreatorTabBinding>inflateInternal(inflater, R.layout.creator_fragment_creator_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorFragmentCreatorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent to provide layout parameters.
   */
  @NonNull
  @Deprecated
  public static CreatorFragmentCreatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentCreatorTabBinding>inflateInternal(inflater, R.layout.creator_fragment_creator_tab, null, false, component);
  }

  /**
   * The view is looked up against creator_fragment_creator_tab and the result is cast to this
   * type.
   */
  public static CreatorFragmentCreatorTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorFragmentCreatorTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreatorFragmentCreatorTabBinding)bind(component, view, R.layout.creator_fragment_creator_tab);
  }
}
