/*
 * Concrete binding for creator_fragment_creator_tab. It resolves three view slots, passes the
 * pager and tab layout up, clears the root's tag and requests a first rebind. With no variables or
 * observed fields, its only state is mDirtyFlags, read and written under the lock on this.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.qp.creator.utils.custom_ui.CenteringTabLayout;
import com.qp.presentation.creator.R;

public class CreatorFragmentCreatorTabBindingImpl extends CreatorFragmentCreatorTabBinding {

    /**
     * Slot 0 is the root ConstraintLayout and is not listed here; the tab and pager ids take slots
     * 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_tab, 1);
        sViewsWithIds.put(R.id.qp_creator_pager_container, 2);
    }

    public CreatorFragmentCreatorTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public CreatorFragmentCreatorTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the pager and slot 1 the tab, the reverse of sViewsWithIds, because the
        // parent constructor takes qpCreatorPagerContainer first.
        super(bindingComponent, root, 0, (ViewPager2) bindings[2], (CenteringTabLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Runs after setRootTag, so the binding is fully wired before a rebind is scheduled; it
        // sets the flags to 1.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist, so every call ignores its input and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view property is set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
