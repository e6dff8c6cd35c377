/*
 * Concrete binding for the discover toolbar: it only locates the views and registers itself on the
 * root, and it applies no values. Its binding pass just clears the dirty flags, so requestRebind
 * and executeBindings cycle without touching the views. setVariable and onFieldChange hold no
 * state because the layout has no variables or observed fields.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DiscoverToolbarLayoutBindingImpl extends DiscoverToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 4. Slot 0 is the Toolbar root, which mapBindings takes from its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.presentation.R.id.qp_signup_toolbar_back_image, 1);
        sViewsWithIds.put(com.qp.presentation.R.id.img_back, 2);
        sViewsWithIds.put(com.qp.presentation.R.id.qp_discover_appBar_title, 3);
        sViewsWithIds.put(com.qp.presentation.R.id.img_more, 4);
    }

    public DiscoverToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscoverToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is imgBack, 4 is imgMore, 3 is the title, 1 is the inner ConstraintLayout and 0
        // is the toolbar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The root toolbar is the only view mapped by tag, so it is the only one whose tag is
        // cleared.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules a pass even though the pass does nothing but reset the flags, which keeps
        // hasPendingBindings in step with the runtime.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
