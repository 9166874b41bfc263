/*
 * Shows two images stacked in one compound view, with a seek bar whose progress, in pixels, sets
 * the width of the bound target view. Inflation attaches the binding, and optional XML attributes
 * load the background, foreground and slider icon. The seek bar listener then turns every progress
 * change into a width. A posted adjustLayout runs once the background has real dimensions: it sets
 * the seek bar range to that width and starts at the midpoint. The public setters load images from
 * file paths later.
 */
package com.dranemex.module.picrepair.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dranemex.module.picrepair.R
import com.dranemex.module.picrepair.databinding.ImageCompareSliderBinding
import com.dranemex.module.picrepair.image.ImageLoader

class ImageCompareSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before anything else reads it; public, so callers can reach the inflated
     * child views directly.
     */
    lateinit var mBinding: ImageCompareSliderBinding

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // Passing true as attachToParent adds the inflated views as children of this
        // ConstraintLayout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.image_compare_slider, this, true)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ImageCompareSlider)
        try {
            // getResourceId returns 0 when the attribute is absent, and takeIf drops that case, so
            // no image load is attempted for unset attributes.
            styledAttrs.getResourceId(R.styleable.ImageCompareSlider_background_image, 0)
                .takeIf { it != 0 }
                ?.let { ImageLoader.showResourceImage(context, it, mBinding.backgroundImage) }
            
            styledAttrs.getResourceId(R.styleable.ImageCompareSlider_foreground_image, 0)
                .takeIf { it != 0 }
                ?.let { ImageLoader.showResourceImage(context, it, mBinding.foregroundImage) }
            
            styledAttrs.getResourceId(R.styleable.ImageCompareSlider_slider_icon, 0)
                .takeIf { it != 0 }
                ?.let { ImageLoader.showResourceImage(context, it, mBinding.sliderImage) }
        } finally {
            // Placed in finally so the TypedArray is released even if an image load throws.
            styledAttrs.recycle()
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires for user drags and for programmatic changes alike, so the midpoint set in
                // adjustLayout also applies a width right away.
                setImageWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Deferred until after layout, because backgroundImage width and height read 0 before the
        // first layout pass.
        mBinding.backgroundImage.post {
            adjustLayout()
        }
    }

    // Matches the overlay and slider to the background's measured size
    private fun adjustLayout() {
        mBinding.foregroundImage.layoutParams.height = mBinding.backgroundImage.height
        mBinding.foregroundImage.layoutParams.width = mBinding.backgroundImage.width
        
        with(mBinding.seekBar) {
            // The range equals the background's width, so progress maps one to one onto pixels: a
            // width of 1080 gives max 1080 and a starting progress of 540.
            max = mBinding.backgroundImage.width
            visibility = View.VISIBLE
            progress = max / 2
        }
        
        mBinding.sliderLine.layoutParams.height = mBinding.backgroundImage.height
    }

    private fun setImageWidth(width: Int) {
        // Progress 0 is ignored, so dragging fully left leaves the target at its last positive
        // width instead of collapsing it.
        if (width <= 0) return
        
        mBinding.target.layoutParams.apply {
            this.width = width
            // Reassigning the params through the setter makes the view request a new layout so the
            // new width is applied.
            mBinding.target.layoutParams = this
        }
    }


    fun setBackgroundImage(filePath: String) {
        ImageLoader.showImageWithCallback(context, filePath, mBinding.backgroundImage) {}
    }

    fun setForegroundImage(filePath: String) {
        ImageLoader.showImageWithCallback(context, filePath, mBinding.foregroundImage) {}
    }
}
