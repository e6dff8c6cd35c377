/*
 * Builds the concrete binding for the post-video layout. A static table maps 51 view ids to slots
 * 1 through 51 of an array, and slot 0 holds the root ConstraintLayout. The constructor fills a
 * 52-slot array from the inflated view tree and hands each slot, cast to its field type, to the
 * abstract parent. The layout has no binding variables or observed fields, so the rebinding
 * methods only track and clear a dirty flag: the constructor marks the binding dirty and requests
 * a rebind, and executeBindings clears the flag without touching any view. mDirtyFlags is always
 * read and written under the instance lock.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorFragmentPostVideoVerticalBindingImpl extends CreatorFragmentPostVideoVerticalBinding {

  /**
   * Maps each view id resource to a slot index in the bindings array; index 0 is absent because
   * that slot holds the root. For example, R.id.qp_creator_category_chipGroup goes to slot 26,
   * which the constructor casts to ExtendedChipGroup and passes up as qpCreatorCategoryChipGroup.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mainLayout, 1);
    sViewsWithIds.put(R.id.qp_creator_postVideo_back, 2);
    sViewsWithIds.put(R.id.qp_creator_textview, 3);
    sViewsWithIds.put(R.id.qp_creator_const_close, 4);
    sViewsWithIds.put(R.id.qp_creator_postVideo_cancel, 5);
    sViewsWithIds.put(R.id.qp_creator_top_line, 6);
    sViewsWithIds.put(R.id.qp_creator_postVideo_thumbnail, 7);
    sViewsWithIds.put(R.id.qp_creator_postVideo_thumbnail_edit, 8);
    sViewsWithIds.put(R.id.thumbnailShadow, 9);
    sViewsWithIds.put(R.id.qp_creator_postVideo, 10);
    sViewsWithIds.put(R.id.qpCreatorDetails, 11);
    sViewsWithIds.put(R.id.qpCreatorTitleLabel, 12);
    sViewsWithIds.put(R.id.qp_creator_postVideo_title, 13);
    sViewsWithIds.put(R.id.qpCreatorTitleClear, 14);
    sViewsWithIds.put(R.id.qpCreatorTitleCount, 15);
    sViewsWithIds.put(R.id.qpCreatorDescriptionLabel, 16);
    sViewsWithIds.put(R.id.qp_creator_postVideo_caption, 17);
    sViewsWithIds.put(R.id.qpCreatorDescriptionClear, 18);
    sViewsWithIds.put(R.id.qp_creator_post_content_recycler, 19);
    sViewsWithIds.put(R.id.qp_creator_postVideo_description_count, 20);
    sViewsWithIds.put(R.id.qpCreatorHashtagLabel, 21);
    sViewsWithIds.put(R.id.qpCreatorHashtag, 22);
    sViewsWithIds.put(R.id.qpCreatorTagFriends, 23);
    sViewsWithIds.put(R.id.qpCreatorRecyclerFriends, 24);
    sViewsWithIds.put(R.id.scrollView, 25);
    sViewsWithIds.put(R.id.qp_creator_category_chipGroup, 26);
    sViewsWithIds.put(R.id.qp_creator_post_settings, 27);
    sViewsWithIds.put(R.id.qp_creator_post_settings_tab, 28);
    sViewsWithIds.put(R.id.qp_creator_post_settings_title, 29);
    sViewsWithIds.put(R.id.qp_creator_post_settings_info, 30);
    sViewsWithIds.put(R.id.qp_creator_post_settings_more, 31);
    sViewsWithIds.put(R.id.qp_creator_post_setting, 32);
    sViewsWithIds.put(R.id.qp_creator_post_setting_like_tab, 33);
    sViewsWithIds.put(R.id.qp_creator_post_setting_like, 34);
    sViewsWithIds.put(R.id.qp_creator_post_setting_like_switch, 35);
    sViewsWithIds.put(R.id.qp_creator_post_setting_like_bottom_line, 36);
    sViewsWithIds.put(R.id.qp_creator_post_setting_comments_tab, 37);
    sViewsWithIds.put(R.id.qp_creator_post_setting_comments, 38);
    sViewsWithIds.put(R.id.qp_creator_post_setting_comments_switch, 39);
    sViewsWithIds.put(R.id.qp_creator_post_setting_comment_bottom_line, 40);
    sViewsWithIds.put(R.id.qp_creator_post_setting_share_tab, 41);
    sViewsWithIds.put(R.id.qp_creator_post_setting_share, 42);
    sViewsWithIds.put(R.id.qp_creator_post_setting_share_switch, 43);
    sViewsWithIds.put(R.id.qp_creator_post_setting_share_bottom_line, 44);
    sViewsWithIds.put(R.id.qp_creator_post_setting_download_tab, 45);
    sViewsWithIds.put(R.id.qp_creator_post_setting_download, 46);
    sViewsWithIds.put(R.id.qp_creator_post_setting_download_switch, 47);
    sViewsWithIds.put(R.id.qp_creator_post_setting_download_bottom_line, 48);
    sViewsWithIds.put(R.id.qp_creator_postVideo_uploadButton, 49);
    sViewsWithIds.put(R.id.qp_creator_video_save_draft, 50);
    sViewsWithIds.put(R.id.view, 51);
  }

  /**
   * mapBindings walks the root's view tree and returns an array of 52 entries, enough for the root
   * plus the 51 mapped ids. The null argument means no included layouts are mapped.
   */
  public CreatorFragmentPostVideoVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
  }
  /**
   * Each cast pairs one slot with one parent constructor parameter, so changing a slot number in
   * sViewsWithIds means changing the matching index here too. The third argument, 0, says no
   * observable fields are tracked, which matches onFieldChange always returning false.
   */
  public CreatorFragmentPostVideoVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.qp.creator.utils.ExtendedChipGroup) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
        , (com.qp.base.presentation.customView.MediumTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[22]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.view.View) bindings[40]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[38]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (com.qp.base.presentation.customView.MediumTextView) bindings[46]
        , (android.view.View) bindings[48]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[34]
        , (android.view.View) bindings[36]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[42]
        , (android.view.View) bindings[44]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[43]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (com.qp.base.presentation.customView.BoldTextView) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[17]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[20]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.qp.presentation.customView.QPEditText) bindings[13]
        , (com.qp.base.presentation.customView.MediumTextView) bindings[49]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (android.widget.EditText) bindings[23]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[15]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[12]
        , (android.view.View) bindings[6]
        , (com.qp.base.presentation.customView.MediumTextView) bindings[50]
        , (android.widget.ScrollView) bindings[25]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[51]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag was cleared on the line above; setRootTag then records this binding on the
    // root view, so a later lookup of that view's binding finds this instance.
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
    // executeBindings next runs.
    invalidateAll();
  }

  /**
   * Resets mDirtyFlags to the single bit 0x1, overwriting whatever was there, and then schedules a
   * rebind through the base class. The write happens under the lock so it cannot interleave with
   * the clear in executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work whenever any bit of mDirtyFlags is set; once executeBindings has stored
    // 0, this returns false.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The layout declares no variables, so nothing is stored here, and the method returns true for
   * every id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable field is ever registered, so a change notification never triggers a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flag under the lock; no view is read or written here.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all 64 bits set. Field initializers run after the super constructor returns but
   * before the rest of the constructor body, so this value is in place when the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
