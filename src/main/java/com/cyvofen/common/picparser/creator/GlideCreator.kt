/*
 * Each option call replaces the wrapped RequestBuilder through update and returns this, so options
 * chain and must come before any into or get. A load can go straight into an ImageView, into an
 * ImageView with a listener that forwards to ResultCallback, or to a CustomTarget that turns any
 * resource into a Bitmap for a lambda. get blocks on submit(). The unchecked cast lets one builder
 * type serve bitmap and drawable requests alike.
 */
package com.cyvofen.common.picparser.creator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cyvofen.common.picparser.ResultCallback

/**
 * PicCreator over a Glide request; a drawable request's result is handed to bitmap callbacks as
 * the bitmap it holds.
 */
class GlideCreator(builder: RequestBuilder<*>) : PicCreator {

    /**
     * update stores whatever builder each Glide call returns, so later calls always use that
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    private var builder: RequestBuilder<Any> = builder as RequestBuilder<Any>

    private fun update(change: RequestBuilder<Any>.() -> RequestBuilder<Any>): PicCreator {
        builder = builder.change()
        return this
    }

    /**
     * Neither reads from nor writes to the memory cache, and stores nothing on disk.
     */
    override fun noCache() =
        update { skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) }

    override fun placeholder(res: Int) = update { placeholder(res) }

    override fun placeholder(drawable: Drawable) = update { placeholder(drawable) }

    /**
     * Glide's override fixes the decoded size in pixels; PicassoCreator uses resize for the same
     * option.
     */
    override fun sizeAs(width: Int, height: Int) = update { override(width, height) }

    override fun error(drawable: Drawable) = update { error(drawable) }

    override fun error(res: Int) = update { error(res) }

    override fun into(v: ImageView) {
        builder.into(v)
    }

    override fun into(v: ImageView, c: ResultCallback?) {
        // Returning false from both callbacks leaves Glide to set the resource or the error
        // drawable on the view as usual.
        builder.listener(object : RequestListener<Any> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Any>?, first: Boolean
            ): Boolean {
                c?.onError()
                return false
            }

            override fun onResourceReady(
                r: Any?, model: Any?, target: Target<Any>?, source: DataSource?, first: Boolean
            ): Boolean {
                c?.onSuccess()
                return false
            }
        }).into(v)
    }

    override fun into(result: (Bitmap) -> Unit, error: (() -> Unit)?) = into(result, error, null)

    /**
     * A CustomTarget touches no view itself, so the optional view is given the placeholder, result
     * and error drawables here.
     */
    override fun into(result: (Bitmap) -> Unit, error: (() -> Unit)?, v: ImageView?) {
        builder.into(object : CustomTarget<Any>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                v?.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
                val bitmap = toBitmap(resource)
                v?.setImageBitmap(bitmap)
                result(bitmap)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                v?.setImageDrawable(errorDrawable)
                error?.invoke()
            }

            // Runs when the request is cleared. The earlier bitmap must not stay on screen, so the
            // view goes back to the placeholder.
            override fun onLoadCleared(placeholder: Drawable?) {
                v?.setImageDrawable(placeholder)
            }
        })
    }

    /**
     * Blocks until the load ends, and Glide rejects this call on the main thread.
     */
    override fun get(): Bitmap = toBitmap(builder.submit().get())

    /**
     * Tries a Bitmap, then a BitmapDrawable's bitmap, then draws any other Drawable. A resource of
     * any other type fails the final cast with ClassCastException.
     */
    private fun toBitmap(resource: Any): Bitmap =
        resource as? Bitmap ?: (resource as? BitmapDrawable)?.bitmap ?: drawToBitmap(resource as Drawable)

    private fun drawToBitmap(d: Drawable): Bitmap {
        // A drawable with no intrinsic size reports -1, and coerceAtLeast still gives it a 1x1
        // bitmap.
        val w = d.intrinsicWidth.coerceAtLeast(1)
        val h = d.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The old bounds are restored afterwards, so a view already showing this drawable keeps
        // its layout.
        val old = d.copyBounds()
        d.setBounds(0, 0, w, h)
        d.draw(Canvas(bitmap))
        d.bounds = old
        return bitmap
    }
}
