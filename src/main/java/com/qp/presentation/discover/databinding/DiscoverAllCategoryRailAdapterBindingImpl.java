/*
 * Maps the category rail item layout, a card root holding a drawee view and a content-type image,
 * into its typed references. The constructor maps the tree into three slots, passes slots 1 and 2
 * to the superclass, tags the root with this binding and marks it dirty. Nothing in this class
 * sets a value on any view, so executeBindings only clears the dirty flag.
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
import com.qp.presentation.discover.R;

public class DiscoverAllCategoryRailAdapterBindingImpl extends DiscoverAllCategoryRailAdapterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id, into slots 1 and 2; slot 0 is the card root.
        sViewsWithIds.put(R.id.qp_discover_placeholder, 1);
        sViewsWithIds.put(R.id.img_content_type, 2);
    }

    public DiscoverAllCategoryRailAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public DiscoverAllCategoryRailAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to imgContentType and slot 1 to the placeholder, opposite to their order in
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit and asks for a rebind, which in this class just clears
                // it again.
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
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
