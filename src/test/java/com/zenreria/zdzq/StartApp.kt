/*
 * Runs under Robolectric with native graphics, so the start screen really lays out and draws. The
 * package manager's launch intent names the start activity, which is taken through setup before
 * the view tree is read and drawn.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches the app through its manifest launcher intent, prints
 * the texts its screen shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Walks the tree depth first. Blank TextView texts are dropped, while QMUIQQFaceView texts are
     * kept even when blank.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is QMUIQQFaceView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast to Class<Activity> is unchecked, which the suppression on the test covers.
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val root = Robolectric.buildActivity(screen, intent).setup().get().window.decorView
        println("${screen.simpleName}: ${texts(root).joinToString(" | ")}")
        // The root must already be measured by setup; a zero width or height would make
        // createBitmap throw.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the test's working directory, and the target folder must already
        // exist or outputStream throws.
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
