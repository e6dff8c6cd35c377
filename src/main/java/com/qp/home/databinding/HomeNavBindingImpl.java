/*
 * Holds the views of the home navigation layout and, on the first binding pass, applies a
 * background colour to its menu view through a binding adapter. The constructor asks the data
 * binding library to collect 25 views into slots using the id-to-slot table below. It then passes
 * those slots to the generated superclass and marks everything dirty. The pending executeBindings
 * pass reads and clears the dirty bits under a lock, so a rebind requested during binding is not
 * lost.
 */
package com.qp.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.home.R;

public class HomeNavBindingImpl extends HomeNavBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root. The third item has no img entry, so slots run 1 to 24 with 25 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_item, 1);
        sViewsWithIds.put(R.id.first_img, 2);
        sViewsWithIds.put(R.id.first_icon, 3);
        sViewsWithIds.put(R.id.first_title, 4);
        sViewsWithIds.put(R.id.first_selected, 5);
        sViewsWithIds.put(R.id.second_item, 6);
        sViewsWithIds.put(R.id.second_img, 7);
        sViewsWithIds.put(R.id.second_icon, 8);
        sViewsWithIds.put(R.id.second_title, 9);
        sViewsWithIds.put(R.id.second_selected, 10);
        sViewsWithIds.put(R.id.third_Item, 11);
        sViewsWithIds.put(R.id.third_icon, 12);
        sViewsWithIds.put(R.id.third_title, 13);
        sViewsWithIds.put(R.id.third_selected, 14);
        sViewsWithIds.put(R.id.four_item, 15);
        sViewsWithIds.put(R.id.four_img, 16);
        sViewsWithIds.put(R.id.four_icon, 17);
        sViewsWithIds.put(R.id.four_title, 18);
        sViewsWithIds.put(R.id.four_selected, 19);
        sViewsWithIds.put(R.id.five_item, 20);
        sViewsWithIds.put(R.id.five_img, 21);
        sViewsWithIds.put(R.id.five_icon, 22);
        sViewsWithIds.put(R.id.five_title, 23);
        sViewsWithIds.put(R.id.five_selected, 24);
    }

    public HomeNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 must stay one above the highest slot number in sViewsWithIds, or mapBindings would
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public HomeNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; slot 0, the root
        // ConstraintLayout, sits in seventeenth place.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[24]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[19]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            );
        // Clears the layout tag data binding left on this view once the binding has been built
        // from it.
        this.menu.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body, so this call replaces its all-ones
        // value with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to the flags from racing with executeBindings reading and clearing
        // them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are stored; the method returns true for every variableId and ignores the value.
     */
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
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock so a new invalidation during binding sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the colour is applied once per full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bottomBarBackgroundColor(this.menu, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
