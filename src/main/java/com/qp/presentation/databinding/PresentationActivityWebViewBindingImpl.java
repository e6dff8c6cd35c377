/*
 * Binds the presentation_activity_web_view layout, which has no variables or expressions:
 * mapBindings finds the root by its layout tag and the other views by id, the included layout by
 * its tag, and the cycle only records whether a rebind was asked for.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.BR;
import com.qp.presentation.R;

/**
 * Unlike the bindings without includes, every step is forwarded to the included toolbar binding:
 * invalidation, pending checks, the lifecycle owner and execution.
 */
public class PresentationActivityWebViewBindingImpl extends PresentationActivityWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. The root at slot 0 holds one include, tagged
        // presentation_toolbar_layout and placed at slot 1 with its layout id, so mapBindings puts
        // a PresentationToolbarLayoutBinding in that slot instead of a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"presentation_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.presentation_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 2 and 3, after the include at slot 1.
        sViewsWithIds.put(R.id.ALERT_LAYOUT, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PresentationActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PresentationActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, numbered 0, which is the case that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.qp.presentation.databinding.PresentationToolbarLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the toolbar's container, so the toolbar's work runs as part of this
        // binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-requested bit and 0x1 is set by onFieldChange. The toolbar is
                // invalidated before the rebind is requested so that both bindings are dirty for
                // the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar counts as pending here, so a caller that
        // waits on this binding also waits for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id and value is ignored and the call still reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a BR._all change (id 0) sets bit 0x1; for example localFieldId 0 with
                // fieldId 0 marks the binding dirty and returns true, while any other field id
                // returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags first, then executeBindingsOn runs the toolbar's own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass even before
     * invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
