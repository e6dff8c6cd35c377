/*
 * Concrete binding for creator_webview_fragment that owns the included toolbar binding and applies
 * two color adapters. mapBindings fills a six-slot array, using sIncludes for the toolbar and
 * sViewsWithIds for the alert layout and the web view; the other slots come from views tagged in
 * the layout. The toolbar is observed as local field 0, so its changes set flag 0x1. invalidateAll
 * sets flag 0x2, the only flag that makes executeBindings rerun the adapters. Invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to the toolbar.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.creator.BR;
import com.qp.presentation.creator.R;

public class CreatorWebviewFragmentBindingImpl extends CreatorWebviewFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The six slots match the mapBindings count. The include entry on index 0 says the root holds
    // one include of presentation_toolbar_layout, whose binding goes into slot 3 and is inflated
    // from that module's layout id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"presentation_toolbar_layout"},
      new int[] {3},
      new int[] {com.qp.presentation.R.layout.presentation_toolbar_layout});
  }

  /**
   * Slots for views found by id, which must agree with the constructor casts: R.id.ALERT_LAYOUT
   * maps to slot 5 and becomes ALERTLAYOUT, and R.id.web_view maps to slot 4 and becomes webView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ALERT_LAYOUT, 5);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  public CreatorWebviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CreatorWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An observed local field count of 1 reserves field 0 for the toolbar. Slot 0, the root, is
    // also passed as dataContainer.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.qp.presentation.databinding.PresentationToolbarLayoutBinding) bindings[3]
        , (android.webkit.WebView) bindings[4]
        );
    // Clears the tags that mapBindings used to find these views, so the tags do not stay on the
    // views.
    this.dataContainer.setTag(null);
    this.progress.setTag(null);
    this.textView.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 is set instead of 0x1 because 0x2 gates the color adapters; the toolbar is
        // invalidated separately so that it refreshes too.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings are pending if either this binding's flags or the toolbar's flags are set.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the toolbar binding uses the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, exists; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.qp.presentation.databinding.PresentationToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.qp.presentation.databinding.PresentationToolbarLayoutBinding Toolbar, int fieldId) {
    // Only a change to all fields (BR._all) sets the toolbar flag; any other field id returns
    // false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while the adapters
    // run sets a new flag for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After construction the flags are 0x2, so both adapters run once. A later toolbar change sets
    // only 0x1, which skips this block and reaches only executeBindingsOn.
    if ((dirtyFlags & 0x2L) != 0) {
      com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progress, 1);
      com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textView, 1);
    }
    // The toolbar is executed on every pass, whatever flags were set.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
