/*
 * Concrete binding for discover_selected_category_fragment that owns the layout's two
 * ConstraintLayouts and ties seven included bindings into one refresh cycle. The static block
 * describes the tree as eleven slots. Slot 0 holds the toolbar include at slot 2, slot 1 holds six
 * shimmer card includes at slots 3 to 8, and slots 9 and 10 are found by id. The constructor maps
 * the tree, hands the slots to the parent, links the includes and marks everything dirty. After
 * that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings pass each call on
 * to all seven includes, and mDirtyFlags, guarded by synchronized(this), records which include
 * reported a change.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;
import com.qp.presentation.discover.BR;

public class DiscoverSelectedCategoryFragmentBindingImpl extends DiscoverSelectedCategoryFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, indices 0 to 10. This is the same count the constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"discover_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.discover_toolbar_layout});
        // All six placeholders reuse discover_card_shimmer_view, so only the slot number, 3 to 8,
        // tells them apart. The constructor reads slot 3 as One through slot 8 as Six.
        sIncludes.setIncludes(1, 
            new String[] {"discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view", "discover_card_shimmer_view"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {com.qp.presentation.discover.R.layout.discover_card_shimmer_view, com.qp.presentation.discover.R.layout.discover_card_shimmer_view, com.qp.presentation.discover.R.layout.discover_card_shimmer_view, com.qp.presentation.discover.R.layout.discover_card_shimmer_view, com.qp.presentation.discover.R.layout.discover_card_shimmer_view, com.qp.presentation.discover.R.layout.discover_card_shimmer_view});
        // Views looked up by id get fixed slots after the include slots: the RecyclerView at 9 and
        // the ShimmerFrameLayout at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_recyclerView, 9);
        sViewsWithIds.put(com.qp.presentation.discover.R.id.qp_discover_card_shimmer_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 are the two ConstraintLayouts that contain the includes. They get no public
     * field and are kept so the constructor can clear their tags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and fills an 11-element array using sIncludes and
     * sViewsWithIds. The second constructor then reads its views from that array.
     */
    public DiscoverSelectedCategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DiscoverSelectedCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, one per include, and those ids reach onFieldChange as 0 to
        // 6. The casts read slots out of declaration order. For example, the Five argument comes
        // from bindings[7], since slot 3 is One and slot 8 is Six.
        super(bindingComponent, root, 7
            , (com.qp.presentation.databinding.DiscoverToolbarLayoutBinding) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[7]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[6]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[3]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[8]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[5]
            , (com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the two containers are cleared once mapping has read the tree.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding links each include to this binding, so a rebind an include asks for
        // is routed through this parent. The fields it uses are assigned only by the super call
        // above.
        setContainedBinding(this.qpDiscoverAppBar);
        setContainedBinding(this.qpDiscoverCardShimmerViewFive);
        setContainedBinding(this.qpDiscoverCardShimmerViewFour);
        setContainedBinding(this.qpDiscoverCardShimmerViewOne);
        setContainedBinding(this.qpDiscoverCardShimmerViewSix);
        setContainedBinding(this.qpDiscoverCardShimmerViewThree);
        setContainedBinding(this.qpDiscoverCardShimmerViewTwo);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Comes last because invalidateAll dereferences all seven include fields and the links set
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits above the seven per-include bits 0x1 to 0x40, so a full invalidation
                // is distinct from any single include change. It also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        // Each include keeps its own dirty state, so it has to be invalidated separately.
        qpDiscoverAppBar.invalidateAll();
        qpDiscoverCardShimmerViewOne.invalidateAll();
        qpDiscoverCardShimmerViewTwo.invalidateAll();
        qpDiscoverCardShimmerViewThree.invalidateAll();
        qpDiscoverCardShimmerViewFour.invalidateAll();
        qpDiscoverCardShimmerViewFive.invalidateAll();
        qpDiscoverCardShimmerViewSix.invalidateAll();
        // Asks ViewDataBinding to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding's flags are non-zero or any include still has work pending.
        // The lock-guarded flags are checked first, and the method returns at the first hit.
        if (qpDiscoverAppBar.hasPendingBindings()) {
            return true;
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
        return false;
    }

    /**
     * The layout declares no variables, so any variableId is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * The owner goes to the parent class first and then to each include, so all seven share this
     * binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        qpDiscoverAppBar.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewOne.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewTwo.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewThree.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewFour.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewFive.setLifecycleOwner(lifecycleOwner);
        qpDiscoverCardShimmerViewSix.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows registration order, not the One to Six naming: 0 is One, 1 the app
        // bar, 2 Three, 3 Four, 4 Two, 5 Five, 6 Six. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerViewOneBinding((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 1 :
                return onChangeAppBarBinding((com.qp.presentation.databinding.DiscoverToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeShimmerViewThreeBinding((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 3 :
                return onChangeShimmerViewFourBinding((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 4 :
                return onChangeShimmerViewTwoBinding((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 5 :
                return onChangeShimmerViewFiveBinding((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
            case 6 :
                return onChangeShimmerViewSixBinding((com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets its include's bit and returns true only when fieldId equals
     * BR._all; any other fieldId leaves the flags alone and returns false. One uses 0x1, the app
     * bar 0x2, Three 0x4, Four 0x8, Two 0x10, Five 0x20 and Six 0x40. After changes to One and
     * Six, mDirtyFlags is therefore 0x41.
     */
    private boolean onChangeShimmerViewOneBinding(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding ShimmerViewOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppBarBinding(com.qp.presentation.databinding.DiscoverToolbarLayoutBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShimmerViewThreeBinding(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding ShimmerViewThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShimmerViewFourBinding(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding ShimmerViewFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShimmerViewTwoBinding(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding ShimmerViewTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShimmerViewFiveBinding(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding ShimmerViewFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShimmerViewSixBinding(com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBinding ShimmerViewSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read. Whatever bits were set, all seven includes
            // run, app bar first and then One to Six.
            mDirtyFlags = 0;
        }
        executeBindingsOn(qpDiscoverAppBar);
        executeBindingsOn(qpDiscoverCardShimmerViewOne);
        executeBindingsOn(qpDiscoverCardShimmerViewTwo);
        executeBindingsOn(qpDiscoverCardShimmerViewThree);
        executeBindingsOn(qpDiscoverCardShimmerViewFour);
        executeBindingsOn(qpDiscoverCardShimmerViewFive);
        executeBindingsOn(qpDiscoverCardShimmerViewSix);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
