/*
 * Supplies the concrete binding for the music item layout, which binds no data. The constructor
 * finds the five child views through sViewsWithIds, passes them to CreatorMusicItemviewBinding and
 * marks the binding dirty. executeBindings only clears mDirtyFlags. The flag exists so
 * hasPendingBindings reports true between construction or invalidateAll and the next pass.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public class CreatorMusicItemviewBindingImpl extends CreatorMusicItemviewBinding  {

    /**
     * Fills slots 1 to 5 of the bindings array; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_music_thumb, 1);
        sViewsWithIds.put(R.id.qp_creator_music_title, 2);
        sViewsWithIds.put(R.id.qp_creator_singer_name, 3);
        sViewsWithIds.put(R.id.qp_creator_music_duration, 4);
        sViewsWithIds.put(R.id.qp_creator_music_play, 5);
    }

    public CreatorMusicItemviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the root at slot 0 plus the five id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public CreatorMusicItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RegularTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (SimpleDraweeView) bindings[1]
            , (MediumTextView) bindings[2]
            , (RegularTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's lookup tag was cleared just above; setRootTag then registers this binding on
        // root so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, since executeBindings reads no individual
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the same lock as invalidateAll is the whole pass, and
        // hasPendingBindings returns false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
