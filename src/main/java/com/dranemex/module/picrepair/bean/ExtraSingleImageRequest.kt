/*
 * Holds the parameters of a single-image extras request, which Gson writes to JSON under the
 * snake_case key named in each field's @SerializedName, so renaming a Kotlin property leaves the
 * wire format unchanged.
 */
package com.dranemex.module.picrepair.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field except image is non-null and has no default, so each caller must supply all of them;
 * image is nullable, and Gson by default leaves null fields out of the JSON it writes.
 */
data class ExtraSingleImageRequest (
    @SerializedName("resize_mode")
    val resizeMode: Int,
    @SerializedName("show_extras_results")
    val showExtrasResults: Boolean,
    @SerializedName("gfpgan_visibility")
    val gfpganVisibility: Int ,
    @SerializedName("codeformer_visibility")
    val codeformerVisibility: Int  ,
    @SerializedName("codeformer_weight")
    val codeformerWeight: Int,
    @SerializedName("upscaling_resize")
    val upscalingResize: Int,
    @SerializedName("upscaling_resize_w")
    val upscalingResizeW: Int,
    @SerializedName("upscaling_resize_h")
    val upscalingResizeH: Int,
    @SerializedName("upscaling_crop")
    val upscalingCrop: Boolean,
    @SerializedName("upscaler_1")
    val upscaler1: String,
    @SerializedName("upscaler_2")
    val upscaler2: String,
    @SerializedName("extras_upscaler_2_visibility")
    val extrasUpscaler2Visibility: Int,
    @SerializedName("upscale_first")
    val upscaleFirst: Boolean,
    @SerializedName("image")
    val image: String?
)
