/*
 * Concrete binding for hashtag_detail_vertical_listview, with no variables or bound expressions,
 * so its only state is a dirty flag that executeBindings clears. The two-argument constructor
 * collects the root and three child views into a four-slot array. The array constructor casts them
 * into the superclass fields and schedules a first rebind.
 */
package com.qp.presentation.hashtag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.hashtag.R;

public class HashtagDetailVerticalListviewBindingImpl extends HashtagDetailVerticalListviewBinding  {

    /**
     * Child view id to bindings-array slot; slot 0 is the root, so mapBindings is given a size of
     * 4 for three ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plusSawHashtagListviewItem, 1);
        sViewsWithIds.put(R.id.img_content_type, 2);
        sViewsWithIds.put(R.id.plusSawHashtagListviewItemLikeCount, 3);
    }

    public HashtagDetailVerticalListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public HashtagDetailVerticalListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 (img_content_type) comes first,
        // then slot 1 and slot 3. Afterwards the root's layout tag is cleared.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view in place of the cleared layout tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable needs a separate flag.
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
        boolean variableSet = true;
            // Any variableId is reported as set, though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1. executeBindings resets it
     * to 0, after which hasPendingBindings returns false; every access is under this object's
     * lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
