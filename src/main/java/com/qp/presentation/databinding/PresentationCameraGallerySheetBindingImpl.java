/*
 * Binds the presentation_camera_gallery_sheet layout, which has no variables or expressions:
 * mapBindings finds the root by its layout tag and the other views by id, and the cycle only
 * records whether a rebind was asked for.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;

public class PresentationCameraGallerySheetBindingImpl extends PresentationCameraGallerySheetBinding {

    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1 to 3 in the order the parent constructor expects them; slot 0
        // is the root.
        sViewsWithIds.put(R.id.textViewBtmSheetTitle, 1);
        sViewsWithIds.put(R.id.txtOptionOne, 2);
        sViewsWithIds.put(R.id.txtOptionTwo, 3);
    }
    /**
     * The root ConstraintLayout from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PresentationCameraGallerySheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PresentationCameraGallerySheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. All three views are cast to RegularTextView, so each must be that
        // class in the layout.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag once the root has been located.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookup.
        setRootTag(root);
        // Leaves one pending pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor body's invalidateAll replaces this starting value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
