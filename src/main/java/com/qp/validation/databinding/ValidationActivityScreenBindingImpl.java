/*
 * Implements the screen binding with no variables and one dirty bit. Construction maps two views,
 * clears their tags and marks everything dirty. executeBindings later reads and clears the flags
 * under the object lock, and applies the progress bar tint when bit 0x1 was set.
 */
package com.qp.validation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;

public class ValidationActivityScreenBindingImpl extends ValidationActivityScreenBinding {

    public ValidationActivityScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout and index 1 is the
        // progress bar, as the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    public ValidationActivityScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.qpNotificationProgressbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. An invalidation that arrives during
            // binding therefore sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpNotificationProgressbar, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
