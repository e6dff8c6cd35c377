/*
 * Binds a fragment layout whose inner ConstraintLayout holds nine included shimmer card layouts,
 * plus a RecyclerView, a ShimmerFrameLayout and a no-data text view, and has no variables of its
 * own. The constructor fills the views from the static include and id tables. It then registers
 * each card binding as contained, so their rebinds route through this one. A single long of dirty
 * flags, guarded by this object's lock, has one bit per card plus bit 9 for a full refresh.
 * invalidateAll, onFieldChange and the onChange handlers set bits, hasPendingBindings reads them,
 * and executeBindings clears them and runs every card's bindings.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.discover.BR;
import com.qp.presentation.discover.R;

public class DiscoverFragmentVideoBindingImpl extends DiscoverFragmentVideoBinding  {

    /**
     * Describes the includes: 14 binding slots in all, and under slot 1 nine copies of the card
     * shimmer layout that land in slots 2 through 10.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression: 11 is
     * the RecyclerView, 12 the shimmer frame and 13 the no-data text. mapBindings uses it to fill
     * those slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1 is the parent of the includes, and the three arrays pair up by position, so the
        // first layout name goes to slot 2 and the ninth to slot 10. All nine entries point at the
        // same layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view, R.layout.discover_card_shimmer_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_recyclerView, 11);
        sViewsWithIds.put(R.id.qp_discover_card_shimmer_view, 12);
        sViewsWithIds.put(R.id.qp_discover_tv_no_data, 13);
    }

    /**
     * Lets mapBindings walk the inflated tree and fill a 14-entry array, indexed as in the two
     * static tables, then hands that array to the main constructor.
     */
    public DiscoverFragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, one per included card binding, which matches the nine
     * cases in onFieldChange. Slot 0 is the root ConstraintLayout and slot 1 the inner one.
     * Neither is exposed as a field, so only their tags are cleared once the tree has been mapped.
     */
    public DiscoverFragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[8]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[9]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[10]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[6]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[5]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[2]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[7]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[4]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Each card binding gets this binding as its container, so a rebind that one of them
        // requests is passed up to this binding instead of being scheduled on its own.
        setContainedBinding(this.qpDiscoverCardShimmerView7);
        setContainedBinding(this.qpDiscoverCardShimmerView8);
        setContainedBinding(this.qpDiscoverCardShimmerView9);
        setContainedBinding(this.qpDiscoverCardShimmerViewFive);
        setContainedBinding(this.qpDiscoverCardShimmerViewFour);
        setContainedBinding(this.qpDiscoverCardShimmerViewOne);
        setContainedBinding(this.qpDiscoverCardShimmerViewSix);
        setContainedBinding(this.qpDiscoverCardShimmerViewThree);
        setContainedBinding(this.qpDiscoverCardShimmerViewTwo);
        // Marks the root view as belonging to this binding. invalidateAll then replaces the
        // all-ones initial flags with 0x200 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200), the whole-layout bit, rather than the nine card bits. Each card is
     * invalidated on its own, then one rebind is requested. Example: right after this call
     * mDirtyFlags is 0x200, so hasPendingBindings returns true before any card is checked.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        qpDiscoverCardShimmerViewOne.invalidateAll();
        qpDiscoverCardShimmerViewTwo.invalidateAll();
        qpDiscoverCardShimmerViewThree.invalidateAll();
        qpDiscoverCardShimmerViewFour.invalidateAll();
        qpDiscoverCardShimmerViewFive.invalidateAll();
        qpDiscoverCardShimmerViewSix.invalidateAll();
        qpDiscoverCardShimmerView7.invalidateAll();
        qpDiscoverCardShimmerView8.invalidateAll();
        qpDiscoverCardShimmerView9.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then asks the cards in order One to 9,
     * stopping at the first that has work. It returns false only when all ten sources are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qpDiscoverCardShimmerViewOne.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerViewTwo.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerViewThree.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerViewFour.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerViewFive.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerViewSix.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerView7.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerView8.hasPendingBindings()) {
            return true;
        }
        if (qpDiscoverCardShimmerView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing, since this binding holds no variables; the result is true whatever id is
     * passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Routes a change from local field slot 0 to 8 to the handler for the card in that slot. The
     * slot order (One, Two, Six, 9, Four, 7, Three, 8, Five) is not the cards' numeric order and
     * must match the flag mapping below. Any other slot returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQpDiscoverCardShimmerViewOne((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 1 :
                return onChangeQpDiscoverCardShimmerViewTwo((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 2 :
                return onChangeQpDiscoverCardShimmerViewSix((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 3 :
                return onChangeQpDiscoverCardShimmerView9((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 4 :
                return onChangeQpDiscoverCardShimmerViewFour((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 5 :
                return onChangeQpDiscoverCardShimmerView7((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 6 :
                return onChangeQpDiscoverCardShimmerViewThree((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 7 :
                return onChangeQpDiscoverCardShimmerView8((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 8 :
                return onChangeQpDiscoverCardShimmerViewFive((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id for a whole-object change, by setting its card's
     * bit under the lock and returning true. Other field ids return false and leave the flags
     * alone. Example: slot 2 reaches the Six handler, which ORs in 0x4.
     */
    private boolean onChangeQpDiscoverCardShimmerViewOne(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerViewOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerViewTwo(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerViewTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerViewSix(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerViewSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerView9(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerView9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerViewFour(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerViewFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerView7(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerView7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerViewThree(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerViewThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerView8(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerView8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQpDiscoverCardShimmerViewFive(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding QpDiscoverCardShimmerViewFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner, or null, to the super class and then to all nine cards, so the
     * included layouts observe the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewOne.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewTwo.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewThree.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewFour.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewFive.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewSix.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerView7.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerView8.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the flags before running the cards, so a change that arrives while the cards bind
     * sets a fresh bit and is seen on a later pass instead of being wiped. The flags are not read
     * first: every call runs all nine cards, and executeBindingsOn skips a card with nothing
     * pending.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // execute the bindings.
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerViewOne);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerViewTwo);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerViewThree);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerViewFour);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerViewFive);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerViewSix);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerView7);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerView8);
        ViewDataBinding.executeBindingsOn(qpDiscoverCardShimmerView9);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qpDiscoverCardShimmerViewOne
        flag 1 (0x2L): qpDiscoverCardShimmerViewTwo
        flag 2 (0x4L): qpDiscoverCardShimmerViewSix
        flag 3 (0x8L): qpDiscoverCardShimmerView9
        flag 4 (0x10L): qpDiscoverCardShimmerViewFour
        flag 5 (0x20L): qpDiscoverCardShimmerView7
        flag 6 (0x40L): qpDiscoverCardShimmerViewThree
        flag 7 (0x80L): qpDiscoverCardShimmerView8
        flag 8 (0x100L): qpDiscoverCardShimmerViewFive
        flag 9 (0x200L): null
    flag mapping end*/
}
