/*
 * Binds the report-option dialog layout. mapBindings fills five slots from view tags alone,
 * because there is no id map. The constructor clears those tags and calls invalidateAll, so the
 * first executeBindings runs the color adapters once. After that, only invalidateAll can set flag
 * bit 0x1 again. No variable or observed field can, since setVariable stores nothing and
 * onFieldChange always returns false. Each text view gets text-color treatment, and the two option
 * rows also get a drawable tint call.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;

public class PresentationReportOptionDialogBindingImpl extends PresentationReportOptionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view has an expression, so each one carries a tag and no id lookup is
        // needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PresentationReportOptionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PresentationReportOptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 4, 2, 3, 1: button, content row, user row, title. These indices follow the
        // slot tags in the layout, and the casts must match the view types at those slots.
        super(bindingComponent, root, 0
            , (RegularTextView) bindings[4]
            , (RegularTextView) bindings[2]
            , (RegularTextView) bindings[3]
            , (MediumTextView) bindings[1]
            );
        // Clears the tags that mapBindings used, on every view including the root.
        this.buttonNegative.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qpPresentationReportContent.setTag(null);
        this.qpPresentationReportUser.setTag(null);
        this.textViewBtmSheetTitle.setTag(null);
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
            // Taking the flags and resetting them in one locked step means a concurrent
            // invalidateAll is seen either in this run or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The negative button goes through the base-package adapter. The other calls use the
            // presentation-package class of the same name.
            ColorBindingAdapterKt.textTabBarColor(this.buttonNegative, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.qpPresentationReportContent, 1);
            // Each option row gets two calls, textColorTextView and then textDrawableTintColor.
            // The title gets only the first of the two.
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpPresentationReportContent, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.qpPresentationReportUser, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpPresentationReportUser, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.textViewBtmSheetTitle, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
