/*
 * Downloads a bitmap on a two-thread pool, then posts the show step to the target view, either
 * scaling the bitmap for an ImageView or wrapping it as a drawable for an ImageSwitcher.
 */
package com.elrania.dedicatedpress.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

// Loads images from their URLs off the main thread and shows them on the view's thread.
object ImageUtils {
    /**
     * At most two downloads run at once; later requests wait in the pool's queue.
     */
    private val executor = Executors.newFixedThreadPool(2)

    // Shows the image scaled to width × height pixels.
    fun setImageScale(context: Context, url: String, imageView: ImageView, width: Int, height: Int) {
        load(url, imageView) { imageView.setImageBitmap(Bitmap.createScaledBitmap(it, width, height, true)) }
    }

    fun setImageDrawable(context: Context, url: String, imageSwitcher: ImageSwitcher) {
        load(url, imageSwitcher) { imageSwitcher.setImageDrawable(BitmapDrawable(context.resources, it)) }
    }

    private fun load(url: String, view: View, show: (Bitmap) -> Unit) {
        executor.execute {
            val bitmap = try {
                // decodeStream returns null for data it cannot decode, and a malformed URL is an
                // IOException, so both cases end with nothing shown and the view keeping what it
                // had.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.w("ImageUtils", "No image at $url", e)
                null
            }
            if (bitmap != null) view.post { show(bitmap) }
        }
    }
}
