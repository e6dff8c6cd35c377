/*
 * Binds the hashtag all-search item layout with no variables, using its single dirty bit to apply
 * fixed tint and text colours once per full refresh. mapBindings fills five slots from the tree:
 * the thumbnail and views count by their binding tags, and the title and views label from the id
 * table. invalidateAll sets the bit and hasPendingBindings reports it. executeBindings consumes
 * the bit under the lock and then calls the colour helpers.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.presentation.discover.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class DiscoverHashtagAllSearchItemBindingImpl extends DiscoverHashtagAllSearchItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_title, 3);
        sViewsWithIds.put(R.id.qp_discover_views, 4);
    }

    public DiscoverHashtagAllSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slot 1 is the thumbnail and slot 2 the MediumTextView views count. The root and these two
     * carry bindings, so their tags are cleared after mapping.
     */
    public DiscoverHashtagAllSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.qpDiscoverThumbnail.setTag(null);
        this.qpDiscoverViewsCount.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then runs the colour helpers outside it. The
     * calls run only when bit 0 (0x1) is set, which happens after invalidateAll. The thumbnail
     * gets one helper and the views count gets two, a drawable tint and a text colour.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpDiscoverThumbnail, 1);
                ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverViewsCount, 2);
                ColorBindingAdapterKt.textInActiveColorTextView(this.qpDiscoverViewsCount, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
