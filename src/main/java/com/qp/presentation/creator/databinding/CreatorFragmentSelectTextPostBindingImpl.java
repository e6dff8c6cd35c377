/*
 * Binds the select-text-post layout and applies text and hint colors to its two text views. The
 * two-argument constructor gathers the layout's views into a seven-slot array and hands them to
 * the parent class. It then marks the binding dirty, and invalidateAll schedules a rebind.
 * executeBindings later reads and clears mDirtyFlags under the object's lock and applies the
 * colors through the color adapters when bit 0x1 is set. No variable or observable field feeds
 * that bit, so only invalidateAll, which the constructor calls, ever sets it.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.creator.R;

public class CreatorFragmentSelectTextPostBindingImpl extends CreatorFragmentSelectTextPostBinding  {

    /**
     * Maps view ids to slots 3 to 6 of the bindings array, so the views found only by id come
     * after the tagged views in slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_const_close, 3);
        sViewsWithIds.put(R.id.qp_creator_postVideo_cancel, 4);
        sViewsWithIds.put(R.id.qp_creator_text_count, 5);
        sViewsWithIds.put(R.id.qp_creator_postVideo_friends, 6);
    }

    public CreatorFragmentSelectTextPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 7 slots: tagged views by their tag index,
        // and the views listed in sViewsWithIds at the slot given there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public CreatorFragmentSelectTextPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (RegularTextView) bindings[6]
            , (RegularTextView) bindings[5]
            , (MediumTextView) bindings[1]
            , (RegularTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These views were located through their tags, which are cleared once lookup is done, as
        // is done for the root just above.
        this.qpCreatorTextview.setTag(null);
        this.qpCreatorTvTextPost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x1 is the only bit
                // executeBindings reads.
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
        // Stores nothing; the result is true for any id and value.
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
            // Reading and clearing the flags under the lock means an invalidateAll racing with
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so the colors are applied on the first pass and
        // after each explicit invalidation, and skipped on any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorTextview, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpCreatorTvTextPost, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorTvTextPost, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
