/*
 * Chooses between the two libraries whose requests GlideCreator and PicassoCreator wrap.
 */
package com.cyvofen.common.picparser

/**
 * The image library PicParser loads through.
 */
enum class ParserType {
    GLIDE, PICASSO
}
