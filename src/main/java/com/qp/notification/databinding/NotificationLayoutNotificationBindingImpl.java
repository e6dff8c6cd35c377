/*
 * Concrete binding for the notification screen that locates twenty-one view slots and coordinates
 * eight included shimmer item bindings with its own color settings. The static tables say where
 * each slot comes from: slot 0 is the root, slots 1 to 5 are tagged views, slots 6 to 13 are the
 * included bindings inside the container at slot 4, and slots 14 to 20 are found by id. Dirty
 * state is one long: bits 0x1 through 0x80 are set per included binding by onFieldChange, and
 * 0x100 means the color adapters must be reapplied. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each repeat their work on all eight children, keeping
 * parent and includes in step.
 */
package com.qp.notification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.notification.BR;
import com.qp.notification.R;

public class NotificationLayoutNotificationBindingImpl extends NotificationLayoutNotificationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same slot count of 21 that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The includes sit inside the view at slot 4, and their bindings land in slots 6 to 13 in
        // that order, all built from notification_shimmer_item.
        sIncludes.setIncludes(4, 
            new String[] {"notification_shimmer_item", "notification_shimmer_item", "notification_shimmer_item", "notification_shimmer_item", "notification_shimmer_item", "notification_shimmer_item", "notification_shimmer_item", "notification_shimmer_item"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item,
                R.layout.notification_shimmer_item});
        // These seven views are matched by id rather than by tag, into slots 14 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_notification_layout, 14);
        sViewsWithIds.put(R.id.toolbar_back_image, 15);
        sViewsWithIds.put(R.id.img_back, 16);
        sViewsWithIds.put(R.id.qp_notification_recyclerView, 17);
        sViewsWithIds.put(R.id.qp_notification_card_shimmer_view, 18);
        sViewsWithIds.put(R.id.qp_notification_fragment, 19);
        sViewsWithIds.put(R.id.error_container, 20);
    }
    /**
     * A tagged view with no public field in the parent type, kept here only so executeBindings can
     * color it.
     */
    public final com.qp.base.presentation.customView.MediumTextView mboundView5;
    /**
     * All bits set at construction, so the binding counts as dirty until the constructor's
     * invalidateAll replaces this with 0x100.
     */
    public long mDirtyFlags = -1L;

    public NotificationLayoutNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; mapBindings fills the whole array in one walk of the tree using both
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public NotificationLayoutNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one per included binding. Arguments follow the parent constructor's
        // parameter order, not slot order, so the Eignt field takes slot 13 while the One field
        // takes slot 6; a swapped index hands a field the wrong include.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[13]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[10]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[9]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[6]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[12]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[11]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[8]
            , (com.qp.notification.databinding.NotificationShimmerItemBinding) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]).setTag(null);
        this.mboundView5 = (com.qp.base.presentation.customView.MediumTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers each include as contained by this binding, so the includes are rebound as part
        // of this binding's passes.
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewEignt);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewFive);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewFour);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewOne);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewSeven);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewSix);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewThree);
        setContainedBinding(this.qpNotificationAllCategoriesShimmerViewTwo);
        this.qpNotificationNoItem.setTag(null);
        this.qpNotificationProgressbar.setTag(null);
        this.qpNotificationTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the parent's own bit is set here; the includes mark themselves dirty
                // through their own invalidateAll calls below.
                mDirtyFlags = 0x100L;
        }
        qpNotificationAllCategoriesShimmerViewOne.invalidateAll();
        qpNotificationAllCategoriesShimmerViewTwo.invalidateAll();
        qpNotificationAllCategoriesShimmerViewThree.invalidateAll();
        qpNotificationAllCategoriesShimmerViewFour.invalidateAll();
        qpNotificationAllCategoriesShimmerViewFive.invalidateAll();
        qpNotificationAllCategoriesShimmerViewSix.invalidateAll();
        qpNotificationAllCategoriesShimmerViewSeven.invalidateAll();
        qpNotificationAllCategoriesShimmerViewEignt.invalidateAll();
        // One rebind is requested after all children are flagged, so a single pass covers the
        // whole tree.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent's flags are checked first, then each include in turn; the first dirty one
            // ends the search with true, and false means nothing in the whole tree is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qpNotificationAllCategoriesShimmerViewOne.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewTwo.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewThree.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewFour.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewFive.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewSix.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewSeven.hasPendingBindings()) {
            return true;
        }
        if (qpNotificationAllCategoriesShimmerViewEignt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Includes hold their own lifecycle owner, so the owner given here is handed to each of
        // them as well.
        super.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewOne.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewTwo.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewThree.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewFour.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewFive.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewSix.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewSeven.setLifecycleOwner(lifecycleOwner);
        qpNotificationAllCategoriesShimmerViewEignt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow name order: 0 One, 1 Two, 2 Eignt, 3 Four, 4 Five, 5
        // Seven, 6 Three, 7 Six. Each handler sets bit 1 shifted left by its id, so id 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeQpNotificationAllCategoriesShimmerViewOne((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 1 :
                return onChangeQpNotificationAllCategoriesShimmerViewTwo((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 2 :
                return onChangeQpNotificationAllCategoriesShimmerViewEignt((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 3 :
                return onChangeQpNotificationAllCategoriesShimmerViewFour((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 4 :
                return onChangeQpNotificationAllCategoriesShimmerViewFive((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 5 :
                return onChangeQpNotificationAllCategoriesShimmerViewSeven((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 6 :
                return onChangeQpNotificationAllCategoriesShimmerViewThree((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
            case 7 :
                return onChangeQpNotificationAllCategoriesShimmerViewSix((com.qp.notification.databinding.NotificationShimmerItemBinding) object, fieldId);
        }
        // Ids outside 0 to 7 leave the flags unchanged and report no change.
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewOne(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewOne, int fieldId) {
        // Only a whole-object change, BR._all, marks the include dirty; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For include One, field id 0, this is bit 0x1; the bits accumulate by OR
                    // until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewTwo(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewEignt(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewEignt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewFour(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewFive(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewSeven(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewSeven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewThree(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpNotificationAllCategoriesShimmerViewSix(com.qp.notification.databinding.NotificationShimmerItemBinding QpNotificationAllCategoriesShimmerViewSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock so a change arriving during the pass sets a bit for
            // the next one.
            mDirtyFlags = 0;
        }
        // Only 0x100 gates the color adapters, and only invalidateAll sets it; the per-include
        // bits are cleared above without any work of their own here.
        if ((dirtyFlags & 0x100L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.primaryTextColor(this.mboundView5, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.qpNotificationNoItem, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpNotificationProgressbar, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.primaryTextColor(this.qpNotificationTextview, 1);
        }
        // Each include's pending bindings run after the parent's own, on every pass, whatever bits
        // were set.
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewOne);
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewTwo);
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewThree);
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewFour);
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewFive);
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewSix);
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewSeven);
        // Eignt runs last although its change bit is 0x4, because these calls follow name order
        // rather than field ids.
        executeBindingsOn(qpNotificationAllCategoriesShimmerViewEignt);
    }
}
