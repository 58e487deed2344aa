/*
 * Declares a chainable picture-loading request: each setting method returns a PicCreator so calls
 * can be strung together, and a final into or get call takes the result as an ImageView, callbacks
 * or a returned Bitmap.
 */
package com.cyvofen.common.picparser.creator

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.cyvofen.common.picparser.ResultCallback
import java.io.IOException
import java.util.concurrent.ExecutionException

interface PicCreator {
    fun noCache(): PicCreator

    fun placeholder(@DrawableRes res: Int): PicCreator

    fun sizeAs(width: Int, height: Int): PicCreator

    fun error(drawable: Drawable): PicCreator

    fun into(v: ImageView)

    fun into(v: ImageView, c: ResultCallback?)

    fun into(result: (Bitmap) -> Unit, error: (() -> Unit)?)

    /**
     * The error callback and the view are nullable, so a caller can pass null for either.
     */
    fun into(result: (Bitmap) -> Unit, error: (() -> Unit)?, v: ImageView?)

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    fun get(): Bitmap

    fun error(@DrawableRes res: Int): PicCreator

    fun placeholder(drawable: Drawable): PicCreator
}
