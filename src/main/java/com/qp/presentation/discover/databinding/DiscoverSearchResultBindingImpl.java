/*
 * Concrete binding for the tab card layout; it only captures views and tracks a pending flag.
 * mapBindings fills a four-slot array, and the second constructor casts slots 1 to 3 into the
 * card, tab layout and pager fields. Because the layout binds no expressions, executeBindings just
 * clears mDirtyFlags.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class DiscoverSearchResultBindingImpl extends DiscoverSearchResultBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // bit 0 set means all bindings are pending
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the three id-mapped children take slots 1 to 3, and the array
        // built by mapBindings needs 4 entries.
        sViewsWithIds.put(R.id.qp_discover_tab_card, 1);
        sViewsWithIds.put(R.id.qp_discover_tab_layout, 2);
        sViewsWithIds.put(R.id.qp_discover_view_pager, 3);
    }

    public DiscoverSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public DiscoverSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a pass as pending; the field's all-ones start value is replaced by 1 here, and
        // either value reads as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is no work to apply, so clearing the flags is the whole pass;
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
