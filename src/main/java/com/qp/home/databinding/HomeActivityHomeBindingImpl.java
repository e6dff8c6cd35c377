/*
 * Binds the home activity layout, whose only binding work is handed to the included navigation
 * binding. mDirtyFlags uses bit 0x2 for a full invalidation and bit 0x1 for a whole-object change
 * reported by navView. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on navView, so the two bindings stay in step.
 */
package com.qp.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.home.BR;
import com.qp.home.R;

public class HomeActivityHomeBindingImpl extends HomeActivityHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are two slots: 0 is the root, and the home_nav include goes into slot 1, which the
        // constructor casts to HomeNavBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"home_nav"},
            new int[] {1},
            new int[] {R.layout.home_nav});
    }

    public long mDirtyFlags = -1L;

    public HomeActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    public HomeActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for navView, the field that onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.qp.home.databinding.HomeNavBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers navView as a binding contained in this one.
        setContainedBinding(this.navView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        navView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavView((com.qp.home.databinding.HomeNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavView(com.qp.home.databinding.HomeNavBinding NavView, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because whichever bit is set, the only pending
        // work is to run navView's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(navView);
    }
}
