/*
 * Concrete binding for the challenges see-all fragment. The constructor maps eight slots of the
 * view tree, wraps the two included shimmer views in their own bindings and passes the typed views
 * up. It then clears the tags on the two root containers and marks itself dirty. The layout has no
 * expressions to evaluate, so executeBindings only clears the dirty flags. hasPendingBindings then
 * reports false until invalidateAll sets bit 0x1 again.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.discover.R;

public class DiscoverChallengesSeeFragmentBindingImpl extends DiscoverChallengesSeeFragmentBinding  {

    /**
     * Fills slots 2 through 7 from view IDs; slots 0 and 1 hold the two ConstraintLayouts whose
     * tags the constructor clears, and they are not listed here.
     */
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Every bit is set at construction, so the binding reads as pending until the first
     * executeBindings pass.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.qp_discover_all_challenge_shimmer_view_one, 2);
        viewIdIndexMap.put(R.id.qp_discover_all_challenge_shimmer_view_two, 3);
        viewIdIndexMap.put(R.id.toolbar_container, 4);
        viewIdIndexMap.put(R.id.qp_discover_recyclerView, 5);
        viewIdIndexMap.put(R.id.qp_discover_progressBar, 6);
        viewIdIndexMap.put(R.id.qp_discover_card_shimmer_view, 7);
    }

    public DiscoverChallengesSeeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexMap));
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply; clearing the flags is what makes hasPendingBindings return
        // false after a binding pass.
        synchronized(this) {
            dirtyFlags = 0;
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
        // The lock guards dirtyFlags against a binding pass that reads and clears it at the same
        // time.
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

    public DiscoverChallengesSeeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A shimmer include missing from the mapped slots gives a null nested binding instead of
        // an exception, while the other slots are cast directly.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? DiscoverChallengeItemShimmerBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? DiscoverChallengeItemShimmerBinding.bind((View) bindings[3]) : null
            , (ShimmerFrameLayout) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

}
