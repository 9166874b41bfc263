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
 * Typed holder for the six views of the compare-slider layout. Every field is final and assigned
 * once in the constructor, so the views stay fixed for the life of the binding. An instance comes
 * only from a subclass such as NewImageCompareSliderBindingImpl.
 */
public abstract class NewImageCompareSliderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.FrameLayout target;

  @NonNull
  public final android.widget.ImageView foregroundImage;

  @NonNull
  public final android.view.View sliderLine;

  @NonNull
  public final android.widget.ImageView sliderImage;

  @NonNull
  public final android.widget.SeekBar seekBar;

  /**
   * Views arrive by position in the same order as the fields. _localFieldCount goes to
   * ViewDataBinding, which sizes its observed-field slots from it; the Impl passes 0.
   */
  protected NewImageCompareSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.FrameLayout target, android.widget.ImageView foregroundImage, android.view.View sliderLine, android.widget.ImageView sliderImage, android.widget.SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.target = target;
    this.foregroundImage = foregroundImage;
    this.sliderLine = sliderLine;
    this.sliderImage = sliderImage;
    this.seekBar = seekBar;
  }
}
