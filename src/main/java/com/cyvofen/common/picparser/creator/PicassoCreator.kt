/*
 * Unlike GlideCreator, each option changes the one RequestCreator in place and returns this. A
 * load can go into an ImageView, into an ImageView with a Callback forwarded to ResultCallback, or
 * to a Target whose bitmap is handed to a lambda; get loads synchronously. Targets wait in a
 * shared companion set until their load reports success or failure.
 */
package com.cyvofen.common.picparser.creator

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.cyvofen.common.picparser.ResultCallback
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

/**
 * PicCreator over a Picasso request. A bitmap request is shown without Picasso's fade, as Glide
 * shows a bitmap.
 */
class PicassoCreator(private val creator: RequestCreator, asBitmap: Boolean) : PicCreator {

    init {
        if (asBitmap) {
            creator.noFade()
        }
    }

    override fun noCache(): PicCreator {
        // NO_CACHE with NO_STORE keeps the memory cache out in both directions, and
        // NetworkPolicy.NO_CACHE skips Picasso's disk cache when reading.
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
        return this
    }

    override fun placeholder(res: Int): PicCreator {
        creator.placeholder(res)
        return this
    }

    override fun placeholder(drawable: Drawable): PicCreator {
        creator.placeholder(drawable)
        return this
    }

    override fun sizeAs(width: Int, height: Int): PicCreator {
        creator.resize(width, height)
        return this
    }

    override fun error(drawable: Drawable): PicCreator {
        creator.error(drawable)
        return this
    }

    override fun error(res: Int): PicCreator {
        creator.error(res)
        return this
    }

    override fun into(v: ImageView) {
        creator.into(v)
    }

    override fun into(v: ImageView, c: ResultCallback?) {
        // Picasso's onError carries the exception, but ResultCallback receives only the outcome.
        creator.into(v, object : Callback {
            override fun onSuccess() {
                c?.onSuccess()
            }

            override fun onError(e: Exception) {
                c?.onError()
            }
        })
    }

    override fun into(result: (Bitmap) -> Unit, error: (() -> Unit)?) = into(result, error, null)

    override fun into(result: (Bitmap) -> Unit, error: (() -> Unit)?, v: ImageView?) {
        // Picasso holds targets weakly, so each is kept here until its load ends.
        val target = object : Target {
            override fun onPrepareLoad(placeholder: Drawable?) {
                v?.setImageDrawable(placeholder)
            }

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                pending.remove(this)
                v?.setImageBitmap(bitmap)
                result(bitmap)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                pending.remove(this)
                v?.setImageDrawable(errorDrawable)
                error?.invoke()
            }
        }
        // The target is added before into because Picasso delivers a memory-cached bitmap inside
        // into itself. Adding it afterwards would leave a finished target in the set.
        pending.add(target)
        creator.into(target)
    }

    /**
     * Loads on the calling thread and blocks; Picasso throws if this is called on the main thread.
     */
    override fun get(): Bitmap = creator.get()

    private companion object {
        // Shared by every instance. Picasso requires into(Target) on the main thread and calls
        // targets there, so the set is touched only from that thread.
        val pending = mutableSetOf<Target>()
    }
}
