/*
 * Concrete binding for the sounds item: it collects the views and then applies fixed color
 * adapters to the artist and title text. A single dirty bit, read and written only while
 * synchronized on the binding, links invalidateAll, which sets it and asks for a rebind, to
 * executeBindings, which consumes it. The layout has no variables or observed fields, so after the
 * first pass only invalidateAll sets the bit again.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.discover.R;

public class QpDiscoverSoundsItemBindingImpl extends QpDiscoverSoundsItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail is found by id, and it goes into slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.gluedInSoundThumbnail, 3);
    }

    public QpDiscoverSoundsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public QpDiscoverSoundsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[1]
            );
        // Tags are cleared only on the views from slots 0 to 2; the thumbnail, found by id, is
        // left untouched.
        this.gluedInSoundArtist.setTag(null);
        this.gluedInSoundTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so mDirtyFlags holds all ones at this point.
        // invalidateAll narrows it to bit 0 and schedules the first executeBindings.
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
            // Taking and clearing the flags in one locked step means an invalidateAll during this
            // pass sets the bit anew for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.gluedInSoundArtist, 2);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.primaryTextColor(this.gluedInSoundTitle, 1);
        }
    }
    // dirty flag: bit 0 means the color bindings must be applied again
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
