/*
 * Concrete binding for creator_vertical that finds its views through a static id-to-slot table and
 * hands them to the abstract parent. The two-argument constructor has mapBindings fill a 32-slot
 * array, where slot 0 is the root and slots 1 to 31 are the views listed in sViewsWithIds. The
 * three-argument constructor then casts each slot into the parent's constructor parameters. No
 * expressions are bound, so the dirty-flag methods only record that a rebind was requested, and
 * executeBindings just clears that record.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.presentation.creator.R;

public class CreatorVerticalBindingImpl extends CreatorVerticalBinding {
  /**
   * Maps each view id to its slot in the bindings array. The numbers must stay unique, within 1 to
   * 31 and in step with the indices read in the three-argument constructor: for example,
   * R.id.cameraFlash goes to slot 21, and bindings[21] becomes the cameraFlash argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rectangle, 1);
    sViewsWithIds.put(R.id.rectangle_top, 2);
    sViewsWithIds.put(R.id.wrap_view, 3);
    sViewsWithIds.put(R.id.qpCreatorStartButton, 4);
    sViewsWithIds.put(R.id.qp_creator_content_type_container, 5);
    sViewsWithIds.put(R.id.qp_creator_video_text, 6);
    sViewsWithIds.put(R.id.qp_creator_video_line, 7);
    sViewsWithIds.put(R.id.qp_creator_image_text, 8);
    sViewsWithIds.put(R.id.qp_creator_image_line, 9);
    sViewsWithIds.put(R.id.creator_bottom_recording, 10);
    sViewsWithIds.put(R.id.qpCreatorRecordImageButton, 11);
    sViewsWithIds.put(R.id.qpCreatorRecordCircle, 12);
    sViewsWithIds.put(R.id.qpCreatorProgressBarCircle, 13);
    sViewsWithIds.put(R.id.creator_gallery_view, 14);
    sViewsWithIds.put(R.id.creator_gallery_upload_bg, 15);
    sViewsWithIds.put(R.id.creator_gallery_upload_img, 16);
    sViewsWithIds.put(R.id.creator_gallery_upload_text, 17);
    sViewsWithIds.put(R.id.qpCreatorFunctionLayout, 18);
    sViewsWithIds.put(R.id.creator_flip_camera_view, 19);
    sViewsWithIds.put(R.id.qp_creator_flip_camera, 20);
    sViewsWithIds.put(R.id.cameraFlash, 21);
    sViewsWithIds.put(R.id.qp_creator_flash_btn, 22);
    sViewsWithIds.put(R.id.qp_creator_filter_view, 23);
    sViewsWithIds.put(R.id.qp_creator_filter_button, 24);
    sViewsWithIds.put(R.id.qp_top_header, 25);
    sViewsWithIds.put(R.id.qpCreatorRemoveMusic, 26);
    sViewsWithIds.put(R.id.qp_creator_audio_view, 27);
    sViewsWithIds.put(R.id.qp_creator_music_icon, 28);
    sViewsWithIds.put(R.id.camera_sound_text, 29);
    sViewsWithIds.put(R.id.qp_creator_music_close, 30);
    sViewsWithIds.put(R.id.qpCreatorRecordingTimeText, 31);
  }

  public CreatorVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is the array size: one root slot plus the 31 mapped views. A new entry in sViewsWithIds
    // needs this count raised and a matching constructor argument added. The null argument means
    // there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }
  public CreatorVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observed local field count is 0 because nothing in this layout is observed. Each slot is
    // cast to the type of the parent parameter at the same position; slot 0, the root
    // ConstraintLayout, is not passed on and is only untagged below.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
        , (android.widget.ImageView) bindings[30]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
        , (android.view.View) bindings[13]
        , (android.widget.ImageButton) bindings[12]
        , (android.view.View) bindings[11]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[31]
        , (android.widget.ImageView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's mapping tag was cleared on the line before; this tags the root with the binding
    // itself, so later lookups for the root return this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, which for this layout only clears the flag.
    invalidateAll();
  }

  /**
   * Sets flag 0x1, the only flag, under the lock so that it cannot interleave with executeBindings
   * clearing it, and then asks for a rebind to be scheduled.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true between invalidateAll and the next executeBindings; the read is synchronized with
   * both writers.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Ignores both arguments and always returns true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the dirty flags, because there is nothing to evaluate; after it runs,
   * hasPendingBindings returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
