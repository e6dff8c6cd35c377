/*
 * Binds the content-type popup using a four-slot array. qp_profile_post and qp_profile_draft come
 * in by id at slots 2 and 3, while the root (slot 0) and qpProfileView (slot 1) are found by tag.
 * Only qpProfileView is styled, through bgDisableBackgroundColor, in the single-bit binding pass
 * that the constructor schedules through invalidateAll.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileContentTypeOptionPopupBindingImpl extends ProfileContentTypeOptionPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_profile_post, 2);
        sViewsWithIds.put(R.id.qp_profile_draft, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileContentTypeOptionPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot used (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProfileContentTypeOptionPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Draft is slot 3 and post is slot 2, the reverse of the id table's order; this matches
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only slots 0 and 1 have their tags cleared; the id-mapped options at slots 2 and 3 are
        // left as they are.
        this.qpProfileView.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so an invalidation during the call
        // below schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    ColorBindingAdapterKt.bgDisableBackgroundColor(this.qpProfileView, 1);
        }
    }
}
