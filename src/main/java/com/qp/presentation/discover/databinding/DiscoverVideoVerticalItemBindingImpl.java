/*
 * Implements the vertical video item binding. The only bound work is applying the default text
 * colour to the like count. mapBindings fills a six-slot array: the tagged root card and like
 * count take slots 0 and 1, and the four untagged views take slots 2 to 5 through sViewsWithIds.
 * The second constructor casts those slots into the base fields. A single dirty bit, set by
 * invalidateAll and cleared by executeBindings, decides whether the colour is applied.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverVideoVerticalItemBindingImpl extends DiscoverVideoVerticalItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Untagged views get slots 2 to 5. Slot 0 (root card) and slot 1 (like count) come from
        // binding tags.
        sViewsWithIds.put(R.id.qp_profile_icon_love, 2);
        sViewsWithIds.put(R.id.qp_discover_placeholder, 3);
        sViewsWithIds.put(R.id.img_content_type, 4);
        sViewsWithIds.put(R.id.qpBitTitle, 5);
    }

    public DiscoverVideoVerticalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers indices 0 to 5 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public DiscoverVideoVerticalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: content type icon from slot 4,
        // title 5, placeholder 3, love icon 2 and love count 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (RegularTextView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (ImageView) bindings[2]
            , (RegularTextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // Only the two tagged views have their tags cleared; the untagged ones were found by id.
        this.qpProfileLoveCount.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with the single flag and schedules the first pass.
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

    /**
     * No variables exist in this layout, so the value is ignored and every id reports success.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under the same lock as invalidateAll, so a concurrent
            // invalidation is either seen now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ColorBindingAdapterKt.defaultTextColor(this.qpProfileLoveCount, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
