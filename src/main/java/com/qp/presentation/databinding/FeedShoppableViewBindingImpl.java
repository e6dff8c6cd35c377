/*
 * Concrete binding for feed_shoppable_view. A static table gives each view id a slot in an
 * eight-entry array that mapBindings fills. The private constructor casts slots 1 to 7 into the
 * FeedShoppableViewBinding fields and keeps slot 0, the CardView root, in mboundView0. With no
 * binding expressions, mDirtyFlags only tracks whether a rebind is pending between invalidateAll
 * and executeBindings.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.R;

public class FeedShoppableViewBindingImpl extends FeedShoppableViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Order matters only through the slot numbers: qp_feed_thumbnail in slot 1 becomes
        // qpFeedThumbnail through bindings[1], and mainConstraint in slot 2 through bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_feed_thumbnail, 1);
        sViewsWithIds.put(R.id.mainConstraint, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.qp_feed_title, 4);
        sViewsWithIds.put(R.id.qp_feed_price, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.qp_feed_action_btn, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FeedShoppableViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is slot 0 for the root plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedShoppableViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        // The root is cast to CardView, so construction fails with a ClassCastException if the
        // layout's root has any other type. Its tag is then cleared before setRootTag records this
        // binding on it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
