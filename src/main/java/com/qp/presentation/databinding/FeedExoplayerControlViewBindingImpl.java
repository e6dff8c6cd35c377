/*
 * Wires the player control layout into its binding and applies one fixed background tint.
 * mapBindings builds an 8-slot array: slot 0 is the root, slot 1 is the tagged view stored as
 * view, and slots 2 to 7 are the children listed by id. The constructor clears the two binding
 * tags and calls invalidateAll. The next executeBindings then reads and clears the single dirty
 * bit under the lock and tints view.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;

@SuppressWarnings("unchecked")
public class FeedExoplayerControlViewBindingImpl extends FeedExoplayerControlViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.layout lands in slot 2 and becomes the layout_2 field.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.exo_progress, 4);
        sViewsWithIds.put(R.id.layout_duration, 5);
        sViewsWithIds.put(R.id.exo_position, 6);
        sViewsWithIds.put(R.id.exo_duration, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so a bind counts as pending even before invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public FeedExoplayerControlViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedExoplayerControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // view is the only child found by binding tag, so its tag is cleared along with the
        // root's.
        this.view.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies the tint.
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
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so an invalidateAll during the
        // pass sets the bit again and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Passes view and the constant 6 rather than the 1 used by the comment
                    // layouts; the adapter decides what the value selects.
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.view, 6);
        }
    }
}
