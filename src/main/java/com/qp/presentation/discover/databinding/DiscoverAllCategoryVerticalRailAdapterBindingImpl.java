/*
 * Maps the vertical category rail layout into its typed references and sets the like count's text
 * color. The constructor maps the tree into five slots, passes slots 1 to 4 to the superclass,
 * clears the tags on the card root and count, stores this binding on the root and calls
 * invalidateAll. executeBindings reads and clears the single dirty bit under the lock and applies
 * the color only if the bit was set.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverAllCategoryVerticalRailAdapterBindingImpl extends DiscoverAllCategoryVerticalRailAdapterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id; slots 0 and 1 hold the card root and the like count.
        sViewsWithIds.put(R.id.qp_discover_placeholder, 2);
        sViewsWithIds.put(R.id.img_content_type, 3);
        sViewsWithIds.put(R.id.qp_discover_like, 4);
    }

    public DiscoverAllCategoryVerticalRailAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DiscoverAllCategoryVerticalRailAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 fills imgContentType and slot 4 fills qpDiscoverLike; both are image views, so
        // swapping them here would not fail the casts.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (RegularTextView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        // Tags on the root and the count are cleared after mapping; views found by id keep theirs.
        this.qpDiscoverLikeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the only bit this class uses, replacing the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so pending work is reported even before the
            // first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as accepted.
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
            // Reading and resetting under one lock means a later invalidateAll is either handled
            // by this pass or sets the bit again after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x1, so the color is applied; a repeat call
        // reads 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {

                // Uses the base package's adapter imported above; the value 1 is passed unchanged.
                ColorBindingAdapterKt.textColorTextView(this.qpDiscoverLikeCount, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
