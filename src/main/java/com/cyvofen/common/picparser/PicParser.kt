/*
 * Hands out image load requests backed by either Glide or Picasso, with the engine chosen once by
 * init. init stores the application and engine type, and for Picasso it installs a singleton after
 * the caller's handler has configured the builder. Each load method switches on the engine type
 * and wraps that engine's request in a PicCreator. Both engines are created lazily on first use
 * and throw if init has not run.
 */
package com.cyvofen.common.picparser

import android.app.Application
import android.net.Uri
import android.support.annotation.DrawableRes
import com.cyvofen.common.picparser.creator.GlideCreator
import com.cyvofen.common.picparser.creator.PicCreator
import com.cyvofen.common.picparser.creator.PicassoCreator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget
import com.veldetro.andriod.care.R
import com.squareup.picasso.Picasso
import java.io.File

object PicParser {

    /**
     * Built on first access, after checkInitialization passes, so Picasso.get returns the
     * singleton that init installed for PICASSO.
     */
    private val picassoDelegate: Lazy<Picasso> = lazy {
        checkInitialization()

        Picasso.get()
    }

    private val picasso: Picasso get() = picassoDelegate.value

    /**
     * Built on first access only; context!! holds because checkInitialization throws before it
     * unless init has stored the application.
     */
    private val glideDelegate: Lazy<RequestManager> = lazy {
        checkInitialization()
        // Glide keeps its request under this id, leaving the views' own tags to the app.
        ViewTarget.setTagId(R.id.glide_target)
        Glide.with(context!!.applicationContext)
    }

    private val glide: RequestManager get() = glideDelegate.value

    /**
     * Set only at the end of init; it blocks repeated init calls and gates both lazy engines.
     */
    private var initialized: Boolean = false

    private var context: Application? = null
    /**
     * 使用Picasso or Glide的开关
     */
    private var parserType: ParserType = ParserType.GLIDE

    private fun checkInitialization() {
        if (!initialized) {
            throw RuntimeException("PicParser.init() must be called before any use!")
        }
    }

    @JvmStatic
    fun init(context: Application, handler: (Picasso.Builder) -> Unit) {
        init(context, handler, parserType)
    }

    @JvmStatic
    fun init(context: Application, handler: (Picasso.Builder) -> Unit, type: ParserType) {
        // Only the first init takes effect; later calls return here unchanged, even with another
        // type or handler.
        if (initialized) {
            return
        }

        this.context = context

        this.parserType = type
        // Only PICASSO needs setup here; for GLIDE the handler is never called.
        when (type) {
            ParserType.PICASSO -> {
                val builder = Picasso.Builder(context)
                handler(builder)
                // This must run before any Picasso.get, which holds because picasso is lazy and
                // cannot be reached before init.
                Picasso.setSingletonInstance(builder.build())
            }
            else -> {
            }
        }

        initialized = true
    }

    @JvmStatic
    fun load(uri: Uri): PicCreator {
        return when (parserType) {
            ParserType.GLIDE -> {
                GlideCreator(glide.load(uri))
            }
            ParserType.PICASSO -> {
                // The Picasso flag is false for these plain loads and true for every loadAsBitmap
                // variant.
                PicassoCreator(picasso.load(uri), false)
            }
        }
    }

    @JvmStatic
    fun load(file: File): PicCreator {
        return when (parserType) {
            ParserType.GLIDE -> {
                GlideCreator(glide.load(file))
            }
            ParserType.PICASSO -> {
                PicassoCreator(picasso.load(file), false)
            }
        }
    }

    @JvmStatic
    fun load(@DrawableRes res: Int): PicCreator {
        return when (parserType) {
            ParserType.GLIDE -> {
                GlideCreator(glide.load(res))
            }
            ParserType.PICASSO -> {
                PicassoCreator(picasso.load(res), false)
            }
        }
    }

    @JvmStatic
    fun loadAsBitmap(url: String): PicCreator = loadAsBitmap(url, parserType)

    @JvmStatic
    fun loadAsBitmap(url: String, parserType: ParserType): PicCreator {
        // Switches on the parameter, which shadows the stored field, so each call can pick its own
        // engine regardless of init.
        return when (parserType) {
            ParserType.GLIDE -> {
                GlideCreator(
                    glide.asBitmap().load(url))
            }
            ParserType.PICASSO -> {
                PicassoCreator(picasso.load(url), true)
            }
        }
    }

    @JvmStatic
    fun loadAsBitmap(@DrawableRes res: Int): PicCreator {
        return when (parserType) {
            ParserType.GLIDE -> {
                GlideCreator(glide.asBitmap().load(res))
            }
            ParserType.PICASSO -> {
                PicassoCreator(picasso.load(res), true)
            }
        }
    }

    @JvmStatic
    fun load(url: String): PicCreator {
        // Strings are parsed into a Uri and then loaded through the Uri overload.
        return load(Uri.parse(url))
    }

}
