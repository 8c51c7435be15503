/*
 * Implements the picture selector library's ImageEngine with Coil, not Glide, and hands out one
 * shared instance through createGlideEngine. Each load first checks the context with
 * ActivityCompatHelper.assertValidRequest and returns without loading if that check fails.
 * Otherwise it calls Coil's ImageView.load with a 1000 ms crossfade. Album covers and grid cells
 * get fixed decode sizes and a placeholder, and covers also get rounded corners. Pause and resume
 * do nothing.
 */
package dou.yin.one.common

import android.content.Context
import android.widget.ImageView

import com.luck.picture.lib.utils.ActivityCompatHelper

import coil.load
import coil.transform.RoundedCornersTransformation

import dou.yin.one.R

import com.luck.picture.lib.engine.ImageEngine

/**
 * 图片加载引擎（基于Coil）
 */
class GlideEngine private constructor() : ImageEngine {
    /**
     * The JVM builds the holder's instance once, on first access of createGlideEngine, so every
     * caller gets the same engine without explicit locking.
     */
    object InstanceHolder {
        val instance = GlideEngine()
    }

    companion object {
        fun createGlideEngine(): GlideEngine {
            return InstanceHolder.instance
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.load(url){
            crossfade(true)
            crossfade(1000)
            size(180, 180)
            allowConversionToBitmap(true)
            transformations(RoundedCornersTransformation(8f))
            placeholder(R.drawable.ic_no_data)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // Set before the load, so the crop applies to the placeholder as well as the loaded image.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.load(url){
            crossfade(true)
            crossfade(1000)
            size(200, 200)
            placeholder(R.drawable.ic_no_data)
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.load(url){
            crossfade(true)
            crossfade(1000)
        }
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.load(url){
            crossfade(true)
            crossfade(1000)
            size(maxWidth, maxHeight)
        }
    }

    override fun pauseRequests(context: Context) {

    }

    override fun resumeRequests(context: Context) {

    }

}
