/*
 * Concrete binding for the suggestion item: it collects the root and its three id-bearing children
 * in one traversal and passes them up. No variables or expressions exist, so the dirty flag only
 * marks a pending rebind and executeBindings just clears it.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.creator.R;

public class CreatorAutoSuggestionAdapterItemBindingImpl extends CreatorAutoSuggestionAdapterItemBinding  {

    /**
     * Slots 1 to 3 hold the name, the count and the plain View; slot 0 is the root, which is why
     * mapBindings is asked for 4 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_name, 1);
        sViewsWithIds.put(R.id.qp_creator_count, 2);
        sViewsWithIds.put(R.id.qp_creator_view, 3);
    }

    public CreatorAutoSuggestionAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public CreatorAutoSuggestionAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: count is bindings[2]
        // and name is bindings[1].
        super(bindingComponent, root, 0
            , (MediumTextView) bindings[2]
            , (MediumTextView) bindings[1]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // The root is reached through qpDiscoverMainContent, the same object as bindings[0]; its
        // tag is cleared before setRootTag stores this binding on it.
        this.qpDiscoverMainContent.setTag(null);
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
}
