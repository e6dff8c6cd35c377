/*
 * Locates the profile item's views through their layout tags rather than through an id table. On
 * the first binding pass it applies a text colour to the name view and a background tint to the
 * placeholder. A single dirty bit set by invalidateAll gates that work, and executeBindings clears
 * the bit under the lock before touching the views.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedTopProfileItemBindingImpl extends FeedTopProfileItemBinding  {

    public FeedTopProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both lookup tables are null, so mapBindings finds the views only by the tags the layout
        // put on them; the count 3 covers the root plus the two fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public FeedTopProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears each mapped view's tag once the view has been found.
        this.qpFeedUserName.setTag(null);
        this.qpFeedUserPlaceholder.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll has set bit 0x1, and passes the constant 1 to each
        // adapter. A second executeBindings call with no new invalidate finds the flag at zero and
        // skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpFeedUserName, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.qpFeedUserPlaceholder, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
