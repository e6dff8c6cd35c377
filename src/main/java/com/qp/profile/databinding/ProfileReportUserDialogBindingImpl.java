/*
 * Maps the inflated dialog tree into a 14-slot array, hands the typed views to its parent, and
 * applies fixed color adapters when bindings run. Construction ends with invalidateAll, which sets
 * the single dirty bit and requests a rebind. executeBindings later reads and clears that bit
 * under the same lock and, if it was set, calls the ColorBindingAdapterKt methods. No variables or
 * observable fields are tracked, so after the first pass only another invalidateAll marks the
 * binding dirty again.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileReportUserDialogBindingImpl extends ProfileReportUserDialogBinding {

    /**
     * Maps the ids of views reached only by id to slots 8 to 13 of the bindings array. Slots 0 to
     * 7 are not listed here; mapBindings fills them from the layout tree itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_data, 8);
        sViewsWithIds.put(R.id.reportRecyclerView, 9);
        sViewsWithIds.put(R.id.shimmer_profile, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.no_data, 12);
        sViewsWithIds.put(R.id.txt_error, 13);
    }

    public ProfileReportUserDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 14 slots, indices 0 to 13, which the
        // other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public ProfileReportUserDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what mapBindings placed in that slot: 3 negative button, 2
        // positive, 8 lay_data, 12 no_data, 11 progress, 5 progressBar, 9 recycler, 10 shimmer, 1
        // title, 13 error text. Changing a slot here without changing the id map breaks the casts.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            );
        // Clears the tags on the mapped views, including the root in slot 0 and the LinearLayout
        // in slot 4, before setRootTag tags the root with this binding.
        this.buttonNegative.setTag(null);
        this.buttonPositive.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[4]).setTag(null);
        // included shimmer placeholders are bound but not kept
        if (bindings[6] != null) {
            // bind looks for the include's name and view children and throws if either is missing,
            // so a malformed placeholder fails here, during construction.
            com.qp.profile.databinding.ProfileReportShimmerBinding.bind((android.view.View) bindings[6]);
        }
        if (bindings[7] != null) {
            com.qp.profile.databinding.ProfileReportShimmerBinding.bind((android.view.View) bindings[7]);
        }
        this.progressBar.setTag(null);
        this.textViewBtmSheetTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // 0x1, so the first executeBindings applies the colors.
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
        // Reports every variableId as accepted and stores nothing; executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a concurrent invalidateAll
            // either lands first and is handled now, or lands after and leaves 0x1 for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, 0x1 & 0x1 is 1, so all five adapters run. A second pass
        // with no invalidation in between sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

                com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.buttonNegative, (int) 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.buttonPositive, (int) 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textTintColor(this.buttonPositive, (int) 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, (int) 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textViewBtmSheetTitle, (int) 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
