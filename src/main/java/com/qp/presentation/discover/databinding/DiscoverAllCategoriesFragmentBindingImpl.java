/*
 * Concrete binding for discover_all_categories_fragment. It has no bound expressions of its own,
 * so its work is to find the views and keep the included toolbar binding in step. mapBindings
 * fills an 8-slot array: sIncludes places the discover_toolbar_layout binding found under the root
 * in slot 5, and sViewsWithIds places views known by id. The second constructor passes these slots
 * to the base class, registers the toolbar as a contained binding and invalidates. From then on
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to
 * qpDiscoverAppBar, and a change reported by that binding sets bit 0 of mDirtyFlags.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.BR;

public class DiscoverAllCategoriesFragmentBindingImpl extends DiscoverAllCategoriesFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count later passed to mapBindings. setIncludes(0, ...) says the include
        // sits under the view in slot 0, the root, and that its binding goes to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"discover_toolbar_layout"},
            new int[] {5},
            new int[] {com.qp.presentation.R.layout.discover_toolbar_layout});
        // Views located by id alone; for example qp_discover_recyclerView goes to slot 6 and the
        // card shimmer container to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_all_categories_shimmer_view_one, 2);
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_all_categories_shimmer_view_two, 3);
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_all_categories_shimmer_view_three, 4);
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_recyclerView, 6);
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_card_shimmer_view, 7);
    }

    public DiscoverAllCategoriesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DiscoverAllCategoriesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 already holds a binding object rather than a View, so it is cast directly, while
        // slots 2 to 4 are views wrapped here. The 1 reserves local field 0 for the toolbar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , bindings[2] != null ? DiscoverAllCategoriesShimmerViewBinding.bind((android.view.View) bindings[2]) : null
            , bindings[4] != null ? DiscoverAllCategoriesShimmerViewBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? DiscoverAllCategoriesShimmerViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.qp.presentation.databinding.DiscoverToolbarLayoutBinding) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Makes this binding the toolbar's container, so a rebind requested by the toolbar is
        // carried out by this binding.
        setContainedBinding(this.qpDiscoverAppBar);
        setRootTag(root);
        // Replaces the all-ones start value with bit 1 and invalidates the toolbar as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means a full refresh of this binding also refreshes the
        // toolbar.
        qpDiscoverAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so executePendingBindings on this
        // binding flushes both.
        if (qpDiscoverAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        qpDiscoverAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQpDiscoverAppBar((com.qp.presentation.databinding.DiscoverToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQpDiscoverAppBar(com.qp.presentation.databinding.DiscoverToolbarLayoutBinding QpDiscoverAppBar, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole child changed. Setting bit 0 and returning true lets
            // ViewDataBinding request a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being inspected, because this layout has no expressions of its
        // own and every bit leads to the same work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(qpDiscoverAppBar);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2. The initializer runs after
     * super() returns and before that call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qpDiscoverAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
