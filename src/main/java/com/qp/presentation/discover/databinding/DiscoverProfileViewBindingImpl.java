/*
 * Binds a profile section layout: it collects a header ConstraintLayout, a RecyclerView and two
 * MediumTextViews from an inflated root, then applies fixed colour adapters to the text views.
 * mapBindings fills a five-slot array that the second constructor casts into superclass fields.
 * Colouring happens only in executeBindings, after invalidateAll sets bit 0 of mDirtyFlags and
 * requestRebind schedules a pass.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class DiscoverProfileViewBindingImpl extends DiscoverProfileViewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views found by id appear here: the header lands in slot 3 and the RecyclerView in
        // slot 4, while slots 0 to 2 are filled from their binding tags.
        sViewsWithIds.put(R.id.discover_header, 3);
        sViewsWithIds.put(R.id.qp_discover_custom_recyclerView, 4);
    }

    public DiscoverProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 covers the root in slot 0, the tagged text views in slots 1 and 2, and
        // the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DiscoverProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.seeMore.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the whole word with 1 is enough, because executeBindings tests only
                // bit 0.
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
        // No variables are declared, so nothing is stored and every id gets true.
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
            // Reading and clearing under one lock means an invalidateAll arriving during the pass
            // sets bit 0 again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Both text views get textColorTextView with argument 1, and seeMore also gets
                    // textDrawableTintColor first.
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.seeMore, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.seeMore, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.title, 1);
        }
    }
    // bit 0 set means all bindings are pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
