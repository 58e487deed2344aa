/*
 * Both creators map their library's success and failure to these two methods. Passing null skips
 * the callback.
 */
package com.cyvofen.common.picparser

/**
 * Told how a load into an ImageView ended.
 */
interface ResultCallback {
    fun onSuccess()

    fun onError()
}
