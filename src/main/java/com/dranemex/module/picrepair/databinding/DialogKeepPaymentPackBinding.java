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
 * Gives typed access to dialog_keep_payment_pack through three final fields, which the subclass
 * fills from slots 1 to 3 of the mapped view array.
 */
public abstract class DialogKeepPaymentPackBinding extends ViewDataBinding {
  /**
   * An ImageView from slot 1. The binding attaches no click listener, so closing the dialog is up
   * to the caller.
   */
  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * A TradeCountDownView from slot 2; this binding only references it.
   */
  @NonNull
  public final com.cyranor.widget.TradeCountDownView payTimeCountDown;

  /**
   * A TextView from slot 3, likewise left without listeners by the binding.
   */
  @NonNull
  public final android.widget.TextView actionButton;

  /**
   * Argument order follows slots 1, 2 and 3. _localFieldCount is 0 because nothing is observed.
   */
  protected DialogKeepPaymentPackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, com.cyranor.widget.TradeCountDownView payTimeCountDown, android.widget.TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.payTimeCountDown = payTimeCountDown;
    this.actionButton = actionButton;
  }

  @NonNull
  public static DialogKeepPaymentPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogKeepPaymentPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_keep_payment_pack; root receives the view only when attachToRoot is true.
    return ViewDataBinding.<DialogKeepPaymentPackBinding>inflateInternal(inflater, R.layout.dialog_keep_payment_pack, root, attachToRoot, component);
  }
}
