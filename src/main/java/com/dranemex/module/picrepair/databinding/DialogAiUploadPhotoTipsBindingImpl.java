// Written out by hand in the form of the data binding compiler's output (no compiler runs here).
package com.dranemex.module.picrepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dranemex.module.picrepair.R;

/**
 * Maps the dialog layout's nine id'd views into the base fields in one tree walk, then holds a
 * single dirty bit. Passes make no view updates, so callers set all content.
 */
public class DialogAiUploadPhotoTipsBindingImpl extends DialogAiUploadPhotoTipsBinding {
  /**
   * Null because there are no included binding layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 9 here must line up with the casts in the private constructor. Slot 0 is
    // kept for the root, giving 10 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurBackgroundImage, 1);
    sViewsWithIds.put(R.id.maskView, 2);
    sViewsWithIds.put(R.id.uploadingLayout, 3);
    sViewsWithIds.put(R.id.uploadAnimView, 4);
    sViewsWithIds.put(R.id.statusText, 5);
    sViewsWithIds.put(R.id.countdownView, 6);
    sViewsWithIds.put(R.id.uploadedTipsLayout, 7);
    sViewsWithIds.put(R.id.tipsLayout, 8);
    sViewsWithIds.put(R.id.upgradeButton, 9);
  }

  /**
   * -1 marks every bit dirty until invalidateAll sets exactly 0x1.
   */
  private long mDirtyFlags = -1;

  public DialogAiUploadPhotoTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, 9 ids plus the root gives the 10 passed to mapBindings. Adding an id means
    // raising this count and adding a cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogAiUploadPhotoTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each bindings[i] is cast to the type declared for slot i, so changing a view's class in the
    // layout makes this line throw ClassCastException.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.view.View) bindings[2], (android.widget.LinearLayout) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[4], (android.widget.TextView) bindings[5], (com.cyranor.widget.TradeCountDownView) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // Saves this binding on the root so it can be looked up from the view.
    setRootTag(root);
    // Queues the first pass, which only clears mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Locks on this so writes here and the clear in executeBindings do not race.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true until the queued pass has run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // the layout declares no variables
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields nothing is observed, and false tells the framework no rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The whole pass is clearing the flags.
      mDirtyFlags = 0;
    }
  }
}
