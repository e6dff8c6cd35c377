/*
 * Maps the vertical category item layout into its typed references and sets a card background
 * color and a text color. The constructor maps the tree into four slots, keeps the card root in
 * its own field, clears the root's and count's tags, tags the root with this binding and calls
 * invalidateAll. executeBindings reads and clears the single dirty bit under the lock and, if it
 * was set, applies both colors.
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
import com.qp.presentation.discover.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class DiscoverAllCategoryVerticalItemBindingImpl extends DiscoverAllCategoryVerticalItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Placeholder and like icon are found by id, into slots 2 and 3; slots 0 and 1 hold the
        // card root and the count text.
        sViewsWithIds.put(R.id.qp_discover_placeholder, 2);
        sViewsWithIds.put(R.id.qp_discover_like, 3);
    }
    /**
     * The card root, kept here because executeBindings sets its background color.
     */
    @NonNull
    public final CardView mboundView0;

    public DiscoverAllCategoryVerticalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public DiscoverAllCategoryVerticalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the like icon, slot 1 the count, slot 2 the placeholder; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (RegularTextView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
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
        // Example: after invalidateAll the copy is 0x1, so both colors are applied; a second call
        // reads 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

                // The card color comes from the adapter in this package's utils, the count's text
                // color from the base package's adapter; the value 1 is passed to each unchanged.
                ColorBindingAdapterKt.defaultCardBgColor(this.mboundView0, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpDiscoverLikeCount, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
