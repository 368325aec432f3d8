/*
 * Renders the home screen for the backend data file's guest on a simulated 411dp by 891dp xhdpi
 * screen with native graphics. It then prints what the main views hold and writes the whole window
 * to target/home.png.
 */
package com.elrania.dedicatedpress

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The start: the data file's guest opens the home screen, printed and saved as a PNG.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartHome {
    @Test
    fun start() {
        val backend = TestBackend.start()
        val home = TestBackend.launchHome(backend).get()
        val b = home.binding
        // The carousel adapter and the logo drawable are both set after backend answers. await
        // runs the main looper between checks so those answers get applied.
        TestBackend.await { b.rvMenu.adapter != null && b.imLogo.drawable != null }
        Thread.sleep(500)
        TestBackend.await { true }
        // isShown is true only when the view is attached and it and every ancestor are VISIBLE, so
        // a hidden parent reads as hidden.
        fun shown(view: View) = if (view.isShown) "shown" else "hidden"
        val bar = b.bottomBar
        println("""
            |Home screen: ${b.tvName.text}, room ${b.tvRoom.text} (${shown(b.tvName)})
            |  titles: ${b.tvWelcome.text} ${listOf(bar.bottomSetting, bar.btnChat, bar.bottomNotify, bar.bottomNewspaper).map { it.text }}
            |  notification badge: ${bar.tvNumNotification.text} (${shown(bar.tvNumNotification)})
            |  carousel: ${(0 until b.rvMenu.childCount).map { b.rvMenu.getChildAt(it).findViewById<TextView>(R.id.tvCarousel)!!.text }}
            |  countdown: ${shown(b.tvNameCrono)}
            |  saved as target/home.png""".trimMargin())
        val root = home.window.decorView
        // The bitmap takes the decor view's laid-out size, so layout must have run; the awaits
        // above ensure it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality 100 has no effect.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        backend.stop()
    }
}
