/*
 * Binds a card item layout whose five views are all found by id alone, with no expressions,
 * variables or observed fields, so the binding work amounts to clearing a single dirty bit.
 * mapBindings fills a five-slot array from the id table, and the constructor hands slots 1 to 4 to
 * the super class and clears the root card's tag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qp.presentation.discover.R;

public class DiscoverFreshArrivalItemBindingImpl extends DiscoverFreshArrivalItemBinding  {

    /**
     * Slot numbers for the id-only views: 1 is the placeholder image, 2 the text container, 3 the
     * text and 4 the content-type icon. Slot 0 is the root CardView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_placeholder, 1);
        sViewsWithIds.put(R.id.qp_discover_cl_text_container, 2);
        sViewsWithIds.put(R.id.qp_discover_text, 3);
        sViewsWithIds.put(R.id.img_content_type, 4);
    }

    public DiscoverFreshArrivalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DiscoverFreshArrivalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is never an observed source to report, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 (0x1) is the only flag. Setting it makes hasPendingBindings true until the next
     * executeBindings, which just resets it to 0.
     */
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
