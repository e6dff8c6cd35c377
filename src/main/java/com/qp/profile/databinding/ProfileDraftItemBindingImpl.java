/*
 * Concrete binding for the draft item layout. It locates nine views, clears tags on the three it
 * touches, and on each binding pass tints qpProfileSeeMore and colors qpProfileTitle. Slot 0 is
 * the root, slots 1 and 2 are the title and the see-more icon, and slots 3 to 8 come from
 * sViewsWithIds. A single dirty bit, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileDraftItemBindingImpl extends ProfileDraftItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_profile_card_draft, 3);
        sViewsWithIds.put(R.id.qp_profile_text, 4);
        sViewsWithIds.put(R.id.qp_profile_cl_thumbnail_container, 5);
        sViewsWithIds.put(R.id.img_thumbnail, 6);
        sViewsWithIds.put(R.id.img_content_type, 7);
        sViewsWithIds.put(R.id.qp_profile_cl_text_container, 8);
    }

    public ProfileDraftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest slot 8 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public ProfileDraftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[1]
            );
        // The root is cleared through its field because slot 0 is stored as
        // qpProfileClDraftContainer.
        this.qpProfileClDraftContainer.setTag(null);
        this.qpProfileSeeMore.setTag(null);
        this.qpProfileTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id and value without storing them or marking anything dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps an invalidateAll that arrives
            // during the adapter calls for the next pass, rather than erasing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The two adapters live in different packages that both define ColorBindingAdapterKt,
            // so switching the package changes which adapter runs.
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.qpProfileSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileTitle, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
