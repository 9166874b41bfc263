/*
 * Builds a compound view from new_image_compare_slider that layers a foreground image over a
 * background and lets a seek bar drive the width of the target view. It reads the
 * ImageCompareSlider styleable, so the same XML attributes apply to this view. Control runs from
 * inflation to loading the optional attribute images, then to a post-layout pass that sizes the
 * overlay and slider line and sets the seek bar range. After that, each progress change resizes
 * the target view. Images can be replaced later through the file-path setters.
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
import com.dranemex.module.picrepair.databinding.NewImageCompareSliderBinding
import com.dranemex.module.picrepair.image.ImageLoader

class NewImageCompareSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound during init; exposed publicly so outside code can access child views such as the seek
     * bar.
     */
    lateinit var mBinding: NewImageCompareSliderBinding

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // With attachToParent true, the layout's views become direct children of this view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.new_image_compare_slider, this, true)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ImageCompareSlider)
        try {
            // Resource id 0 means the attribute was not set; takeIf filters it out so only
            // declared images are loaded.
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
            // Recycling in finally returns the TypedArray even when a load fails.
            styledAttrs.recycle()
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is used directly as a pixel width. This also runs when adjustLayout
                // sets the initial progress, not only on user touch.
                setImageWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Posting waits for layout, since the background's measured size is still 0 during
        // construction.
        mBinding.backgroundImage.post {
            adjustLayout()
        }
    }

    // Matches the overlay and slider to the background's measured size
    private fun adjustLayout() {
        mBinding.foregroundImage.layoutParams.height = mBinding.backgroundImage.height
        mBinding.foregroundImage.layoutParams.width = mBinding.backgroundImage.width
        
        with(mBinding.seekBar) {
            // Max tracks the background width in pixels. For a 720-pixel-wide background, max is
            // 720 and the initial progress is 360.
            max = mBinding.backgroundImage.width
            visibility = View.VISIBLE
            progress = max / 2
        }
        
        mBinding.sliderLine.layoutParams.height = mBinding.backgroundImage.height
    }

    private fun setImageWidth(width: Int) {
        // A progress of 0 does nothing, so the target keeps its previous width at the left end of
        // the seek bar.
        if (width <= 0) return
        
        mBinding.target.layoutParams.apply {
            this.width = width
            // Setting layoutParams again triggers a relayout; mutating the fields alone does not.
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
