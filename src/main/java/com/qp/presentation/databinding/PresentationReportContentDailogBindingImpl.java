/*
 * Binds the report-content dialog layout. The constructor collects the root and three text views
 * by their binding tags, clears those tags, and schedules a first rebind. executeBindings passes
 * the negative button to textTabBarColor from the base package, and the message and title views to
 * textColorTextView from the presentation package, all with the same literal argument. There are
 * no variables or observed fields, so these calls run only while flag bit 0x1 is set: on the first
 * binding or after invalidateAll.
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

public class PresentationReportContentDailogBindingImpl extends PresentationReportContentDailogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so mapBindings fills slots 1 to 3 only from the tags carried by the
        // views that have expressions.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PresentationReportContentDailogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PresentationReportContentDailogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RegularTextView) bindings[3]
            , (RegularTextView) bindings[2]
            , (MediumTextView) bindings[1]
            );
        // Each tag served only to place its view during mapBindings. Clearing it leaves the view's
        // tag free for other code.
        this.buttonNegative.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewBtmSheetMessage.setTag(null);
        this.textViewBtmSheetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the one bit executeBindings tests. This replaces the all-ones
                // starting value.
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
            // Copies and clears the flags under the lock, then calls the adapters outside it. A
            // rebind requested while the adapters run then sets a fresh flag and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Two classes are named ColorBindingAdapterKt. The imported one from the base package
            // handles the button, and the fully qualified one from the presentation package
            // handles both text views.
            ColorBindingAdapterKt.textTabBarColor(this.buttonNegative, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.textViewBtmSheetMessage, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.textViewBtmSheetTitle, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
