/*
 * Binds the toolbar layout by mixing two lookup methods. The two header text views have
 * expressions, so they are found by tags in slots 1 and 2. Four more views are found through the
 * id map in slots 3 to 6. Only the tagged views and the root get setTag(null). The single dirty
 * flag makes executeBindings run textColorTextView on both headers once after construction, and
 * again after any later invalidateAll.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class PresentationToolbarLayoutBindingImpl extends PresentationToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id slots start at 3 because slots 0 to 2 are taken by the root and the two tagged
        // headers. The 7 passed to mapBindings covers slots 0 to 6.
        sViewsWithIds.put(R.id.lay_toolbar, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.img_more, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PresentationToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PresentationToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 3, 6 fill the id-mapped fields, and 2 and 1 fill txtHeader and
        // txtLeftHeader.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[6]
            , (MediumTextView) bindings[2]
            , (MediumTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views with expressions carry a binding tag. The id-mapped views keep whatever tag
        // they had.
        this.txtHeader.setTag(null);
        this.txtLeftHeader.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Here the imported ColorBindingAdapterKt is the presentation-package one, not the
            // base-package class that the dialogs import.
            ColorBindingAdapterKt.textColorTextView(this.txtHeader, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtLeftHeader, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
