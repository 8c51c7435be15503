/*
 * Supplies the picture selector's ImageEngine by loading images with Coil, through one shared
 * instance that createGlideEngine returns. Each load method first checks the passed context, then
 * builds an ImageRequest on the image view's own context with a 1000 ms crossfade, targets that
 * view and enqueues it, so the call returns before the image arrives.
 */
package com.garnolia.restore.common

import android.content.Context
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import dou.yin.one.R

import com.luck.picture.lib.utils.ActivityCompatHelper

import com.luck.picture.lib.engine.ImageEngine

class GlideEngine private constructor() : ImageEngine {

    /**
     * The JVM initializes InstanceHolder on first access, so the single GlideEngine is created
     * then and only once.
     */
    object InstanceHolder {
        val instance: GlideEngine = GlideEngine()
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // If ActivityCompatHelper rejects the context, the method returns without queueing a load
        // and leaves imageView unchanged.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // crossfade(1000) sets the duration and also turns crossfade on, so the crossfade(true)
        // before it has no further effect.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .crossfade(true)
            .crossfade(1000)
            .target(imageView)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .crossfade(true)
            .crossfade(1000)
            .size(maxWidth, maxHeight)
            .target(imageView)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Album covers are requested at 180 by 180, with an 8-pixel corner radius and a
        // placeholder shown until the load finishes.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .crossfade(true)
            .crossfade(1000)
            .size(180, 180)
            .allowConversionToBitmap(true)
            .placeholder(R.drawable.ps_image_placeholder)
            .transformations(RoundedCornersTransformation(8f))
            .target(imageView)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The scale type is set before the request is queued, so the placeholder and the loaded
        // image are both center-cropped.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .crossfade(true)
            .crossfade(1000)
            .size(200, 200)
            .placeholder(R.drawable.ps_image_placeholder)
            .target(imageView)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    /**
     * Both pause and resume do nothing, so loads keep running while the selector asks to pause
     * them.
     */
    override fun pauseRequests(context: Context) = Unit

    override fun resumeRequests(context: Context) = Unit

    companion object {
        fun createGlideEngine(): GlideEngine {
            return InstanceHolder.instance
        }
    }
}
