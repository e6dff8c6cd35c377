/*
 * Binds the challenge search item layout to its typed views and applies fixed colors to them. The
 * constructor maps the view tree into a six-slot array, hands the typed views to the superclass,
 * clears their tags and marks the binding dirty. When the data binding framework later calls
 * executeBindings, dirty bit 0x1 triggers one pass of color adapters over the card, join button,
 * title and views count. After that the flags are zero, and hasPendingBindings reports false until
 * invalidateAll runs again. Every read or write of dirtyFlags happens under the instance lock.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class DiscoverChallengeSearchItemBindingImpl extends DiscoverChallengeSearchItemBinding  {

    /**
     * Maps view IDs that have no binding expression to their slot in the bindings array; only the
     * search image is listed, at slot 5.
     */
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * invalidateAll call in the constructor then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.qp_discover_search_img, 5);
    }

    public DiscoverChallengeSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll that runs during
        // the adapter calls sets a fresh bit and is not lost.
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // Bit 0x1 is the only flag in use: after invalidateAll, 0x1 & 0x1 is nonzero and all six
        // adapter calls run, while a second pass with flags at 0 does nothing.
        if ((dirtyFlagsLocal & 0x1L) != 0L) {
            ColorBindingAdapterKt.defaultCardBgColor(this.qpDiscoverImageLayout, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTintColor(this.qpDiscoverJoinBtn, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpDiscoverJoinBtn, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverTitle, 1);
            ColorBindingAdapterKt.textInActiveColorTextView(this.qpDiscoverViewsCount, 1);
            ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverViewsCount, 2);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Slot order is 0 root ConstraintLayout, 1 card, 2 title, 3 views count, 4 join button and 5
     * image; each cast throws ClassCastException if the layout's view types differ.
     */
    public DiscoverChallengeSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RegularTextView) bindings[4]
            , (SimpleDraweeView) bindings[5]
            , (BoldTextView) bindings[2]
            , (MediumTextView) bindings[3]
            );
        // Tags are cleared once each view is held in its field; the image at slot 5 is not in this
        // list.
        this.qpDiscoverImageLayout.setTag(null);
        this.qpDiscoverItem.setTag(null);
        this.qpDiscoverJoinBtn.setTag(null);
        this.qpDiscoverTitle.setTag(null);
        this.qpDiscoverViewsCount.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the colors are applied in the next
        // binding pass.
        invalidateAll();
    }

}
