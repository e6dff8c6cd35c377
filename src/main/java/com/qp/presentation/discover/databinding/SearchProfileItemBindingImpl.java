/*
 * Concrete binding for the search profile item: it collects six views, two of them by id, and on
 * each bindings pass sets fixed colors on the follower, full name and user name text. The shared
 * mDirtyFlags field, guarded by the binding's own monitor, is set by invalidateAll and consumed by
 * executeBindings.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class SearchProfileItemBindingImpl extends SearchProfileItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_user_icon_view, 4);
        // Slots 4 and 5 of the six-slot array come from these ids; the other four slots are not
        // listed here.
        sViewsWithIds.put(R.id.qp_discover_placeholder, 5);
    }

    public SearchProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public SearchProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[1]
            );
        // Only views from slots 0 to 3 have their tags cleared; the two views found by id are left
        // as they are.
        this.container.setTag(null);
        this.qpDiscoverFollowers.setTag(null);
        this.qpDiscoverFullName.setTag(null);
        this.qpDiscoverUserName.setTag(null);
        // The root keeps a reference to this binding, so binding the same view later returns this
        // instance.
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
            // Any set bit counts as pending work, so the all-ones value from the field initializer
            // would also report pending work.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and all three
        // colors are set. A second call with no invalidateAll in between reads 0 and changes
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textInActiveColorTextView(this.qpDiscoverFollowers, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textInActiveColorTextView(this.qpDiscoverFullName, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverUserName, 1);
        }
    }
    // dirty flag: bit 0 means the color bindings must be applied again
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
