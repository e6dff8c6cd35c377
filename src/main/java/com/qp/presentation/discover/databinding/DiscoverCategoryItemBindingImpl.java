/*
 * Binds the category item layout: the constructor maps the inflated views into the base-class
 * fields, clears their binding tags and marks everything dirty. Dirty state lives in one flag word
 * guarded by the instance lock. invalidateAll sets the flag and schedules a rebind, and
 * executeBindings later consumes the flag and applies the title's default text colour.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverCategoryItemBindingImpl extends DiscoverCategoryItemBinding {

    /**
     * Only bit 0x1 is ever read; the constructor's invalidateAll replaces this -1 with 1 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps a view id to its slot in the bindings array, for views that carry an id but no binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The cover goes to slot 2, which the constructor casts to SimpleDraweeView; slots 0 and 1
        // hold the root card and the title.
        sViewsWithIds.put(R.id.qp_discover_cover, 2);
    }

    public DiscoverCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are needed because the highest index used, the cover, is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public DiscoverCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (RegularTextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        this.qpDiscoverTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 1;
        }
        // Scheduling happens outside the lock, so a rebind callback never runs while this lock is
        // held.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so an invalidate that
            // arrives during binding sets them again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial invalidate sets this bit, so the colour is applied once per
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverTitle, 1);
        }
    }
}
