/*
 * Connects the category adapter layout to its typed references and sets text and tint colors on
 * its two text views. The constructor maps the view tree into a five-slot array, passes the slots
 * to the superclass, then calls invalidateAll, which sets the single dirty bit and requests a
 * rebind. executeBindings later reads and clears that bit under the lock and applies the colors.
 * Nothing in this class sets the bit again except another invalidateAll, because it stores no
 * variables and tracks no fields.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class DiscoverAllCategoryAdapterBindingImpl extends DiscoverAllCategoryAdapterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids listed here go to the given slots, header to 3 and recycler to 4; slots 0 to 2 hold
        // the root and the two text views, as the casts in the next constructor show.
        sViewsWithIds.put(R.id.qp_discover_header, 3);
        sViewsWithIds.put(R.id.qp_discover_widgetRecyclerView, 4);
    }

    public DiscoverAllCategoryAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count and must be greater than the highest slot used, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DiscoverAllCategoryAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the image view field and slot 1 to the title field; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (RegularTextView) bindings[2]
            , (RegularTextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags on the root and both text views are cleared after mapping; the header and recycler,
        // found by id, keep theirs.
        this.qpDiscoverImageview.setTag(null);
        this.qpDiscoverTitle.setTag(null);
        // Stores this binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this already reports pending work before the
            // constructor's invalidateAll runs.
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
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a later invalidateAll either comes before
            // the read and is handled now, or comes after the reset and sets the bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x1 and 0x1 & 0x1 is nonzero, so the colors are
        // applied; a second call finds 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // The tint comes from the adapter in this package's utils, the text colors from
                // the base package's adapter of the same name; the value 1 is passed to each
                // unchanged.
                ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverImageview, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverImageview, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverTitle, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
