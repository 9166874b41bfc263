// Written out by hand in the form of the data binding compiler's output (no compiler runs here).
package com.dranemex.module.picrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranemex.module.picrepair.R;

/**
 * Gives typed access to the nine id'd views of dialog_ai_upload_photo_tips as final fields, in
 * slot order 1 to 9. The subclass fills all nine at once, and every field is read-only afterwards.
 */
public abstract class DialogAiUploadPhotoTipsBinding extends ViewDataBinding {
  /**
   * An ImageView taken from slot 1.
   */
  @NonNull
  public final android.widget.ImageView blurBackgroundImage;

  /**
   * A plain View from slot 2; the declared type accepts any view class here.
   */
  @NonNull
  public final android.view.View maskView;

  @NonNull
  public final android.widget.LinearLayout uploadingLayout;

  /**
   * A Lottie animation view from slot 4. This binding never starts playback, so the caller
   * controls it.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView uploadAnimView;

  /**
   * A TextView from slot 5. Its text is set by callers, not by this binding.
   */
  @NonNull
  public final android.widget.TextView statusText;

  /**
   * A TradeCountDownView from slot 6; this binding only holds the reference.
   */
  @NonNull
  public final com.cyranor.widget.TradeCountDownView countdownView;

  @NonNull
  public final android.widget.LinearLayout uploadedTipsLayout;

  @NonNull
  public final android.widget.LinearLayout tipsLayout;

  /**
   * Slot 9. The binding sets no listeners, so click handling is wired up by callers.
   */
  @NonNull
  public final android.widget.TextView upgradeButton;

  /**
   * Parameter order must match the slot order 1 to 9 used by the subclass's casts. Swapping two
   * LinearLayout arguments of the same type would still compile but bind the wrong view.
   */
  protected DialogAiUploadPhotoTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blurBackgroundImage, android.view.View maskView, android.widget.LinearLayout uploadingLayout, com.airbnb.lottie.LottieAnimationView uploadAnimView, android.widget.TextView statusText, com.cyranor.widget.TradeCountDownView countdownView, android.widget.LinearLayout uploadedTipsLayout, android.widget.LinearLayout tipsLayout, android.widget.TextView upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackgroundImage = blurBackgroundImage;
    this.maskView = maskView;
    this.uploadingLayout = uploadingLayout;
    this.uploadAnimView = uploadAnimView;
    this.statusText = statusText;
    this.countdownView = countdownView;
    this.uploadedTipsLayout = uploadedTipsLayout;
    this.tipsLayout = tipsLayout;
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static DialogAiUploadPhotoTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiUploadPhotoTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_ai_upload_photo_tips; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<DialogAiUploadPhotoTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_upload_photo_tips, root, attachToRoot, component);
  }
}
