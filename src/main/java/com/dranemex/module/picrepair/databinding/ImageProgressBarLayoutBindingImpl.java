// Written out by hand in the form of the data binding compiler's output (no compiler runs here).
package com.dranemex.module.picrepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dranemex.module.picrepair.R;

/**
 * Wraps an inflated image_progress_bar_layout tree whose only state is a dirty flag. Each pass
 * clears the flag without touching any view.
 */
public class ImageProgressBarLayoutBindingImpl extends ImageProgressBarLayoutBinding {
  /**
   * Null because nothing is included from another binding layout.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because no view has a field; the root alone takes slot 0.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * -1 keeps a new binding pending until invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public ImageProgressBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests one slot, which holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ImageProgressBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be found from there.
    setRootTag(root);
    // Queues the first pass, which resets mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the lock, so a flag set on another thread is seen here.
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns false for any id, because nothing can be set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // the layout declares no variables
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags ends the pass.
      mDirtyFlags = 0;
    }
  }
}
