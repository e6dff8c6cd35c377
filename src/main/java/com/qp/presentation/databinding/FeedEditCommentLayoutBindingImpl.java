/*
 * Builds the edit comment layout binding, where every child is found by id and nothing is bound to
 * data. mapBindings fills an 8-slot array with the root at slot 0 and the seven views from
 * sViewsWithIds at slots 1 to 7. The constructor passes them to the base class in its parameter
 * order. invalidateAll still marks a pass as pending, but executeBindings only clears the flag, so
 * binding changes no view.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;

@SuppressWarnings("unchecked")
public class FeedEditCommentLayoutBindingImpl extends FeedEditCommentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child is located by id and none by binding tag, so only the root's tag is cleared
        // in the constructor.
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.img_user_profile, 2);
        sViewsWithIds.put(R.id.lay_edit, 3);
        sViewsWithIds.put(R.id.edt_comment, 4);
        sViewsWithIds.put(R.id.buttonNegative, 5);
        sViewsWithIds.put(R.id.buttonPositive, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Reports a pending bind from construction until executeBindings resets it.
     */
    private long mDirtyFlags = -1L;

    public FeedEditCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids, with 7 as the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedEditCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. For example, slot 5
        // becomes buttonNegative and slot 1 becomes toolbarContainer.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (com.qp.presentation.customView.QPEditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass whose only effect is clearing mDirtyFlags, after which
        // hasPendingBindings returns false.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, but the lock still guards the flag that invalidateAll and
        // hasPendingBindings share.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
