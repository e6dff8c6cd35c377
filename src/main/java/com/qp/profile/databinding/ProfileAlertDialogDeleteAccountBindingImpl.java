/*
 * Concrete delete-account dialog binding. The constructor maps eight view slots, hands them to the
 * base class, clears the layout tags on the four tagged views and schedules the first binding
 * pass. That pass, in executeBindings, applies an inactive text color to the password field, a
 * tint to the progress bar and a text color to the title. No variables or observable fields are
 * tracked, so only invalidateAll sets the dirty bit.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.customView.QPEditText;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileAlertDialogDeleteAccountBindingImpl extends ProfileAlertDialogDeleteAccountBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_user_password, 4);
        sViewsWithIds.put(R.id.error_text, 5);
        sViewsWithIds.put(R.id.buttonPositive, 6);
        sViewsWithIds.put(R.id.buttonNegative, 7);
    }

    public long mDirtyFlags = -1L;

    public ProfileAlertDialogDeleteAccountBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots, covering index 7, the highest in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public ProfileAlertDialogDeleteAccountBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (MediumTextView) bindings[7], (RegularTextView) bindings[6],
                (QPEditText) bindings[2], (RegularTextView) bindings[5], (ConstraintLayout) bindings[4],
                (ProgressBar) bindings[3], (RegularTextView) bindings[1]);
        // Reads slot 2 again only to clear its tag; the same view is already stored in
        // edtUserPassword by the base constructor.
        final QPEditText edtUserPassword = (QPEditText) bindings[2];
        edtUserPassword.setTag(null);
        final ConstraintLayout dialogRoot = (ConstraintLayout) bindings[0];
        dialogRoot.setTag(null);
        final ProgressBar qpProfileProgressBar = (ProgressBar) bindings[3];
        qpProfileProgressBar.setTag(null);
        final RegularTextView textPassTitle = (RegularTextView) bindings[1];
        textPassTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing inside the lock means an invalidation during the updates
            // below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass sees flags 1, so 1 & 0x1 is nonzero and all three colors are applied.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.textInActiveColorTextView(this.edtUserPassword, 1);
            // Fully qualified because the imported ColorBindingAdapterKt is the one in
            // com.qp.presentation.utils.ui, while the progress bar and title use the class of the
            // same name in com.qp.base.presentation.utils.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpProfileProgressBar, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textPassTitle, 1);
        }
    }
}
