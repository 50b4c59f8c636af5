package com.jalvonex.sheitelmanometer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, Robolectric, on a phone-sized screen: `mvn -q test -Dtest=AppLauncher`
 * (the test run leaves it out). It saves a picture of the intro, plays the media player's part when
 * the clip ends, and saves a picture of the app, both in target/screens.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        save(activity.window.decorView, "intro")
        // Completing the clip by hand is what moves the app past the intro.
        shadowOf(activity.window.decorView.find(VideoView::class.java)).onCompletionListener.onCompletion(null)
        settle()
        save(activity.window.decorView, "app")
    }

    /**
     * Two seconds of main-looper time let posted work and animations finish before drawing.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun save(view: View, name: String) {
        // Needs a laid-out view: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // mkdirs does nothing if the folder exists. A file of the same name is overwritten.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
