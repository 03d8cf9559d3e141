/*
 * Tests the camera screen, the colour recognition screen and the save screen, with native graphics
 * so real bitmaps are drawn and decoded. grantAsked checks and answers a permission request;
 * waitFor polls, idling the looper between tries, until background work such as a capture, a
 * picture load or a file write posts its result. picture writes a one-colour PNG to the cache so
 * the recognition screen gets a known input; PhotoData.bitmap is the bitmap the recognition and
 * save screens share.
 */
package com.zenreria.zdzq.activty

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import com.zenreria.zdzq.App
import utils.PhotoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Checks that a asked for exactly the expected permissions, and grants them. */
internal fun grantAsked(a: Activity, vararg expected: String) {
    // The most recent permission request the activity made.
    val asked = shadowOf(a).lastRequestedPermission
    assertEquals(expected.toSet(), asked.requestedPermissions.toSet())
    // The request also records a start for the system dialog; consuming it keeps later
    // nextStartedActivity calls on the screen's own starts.
    shadowOf(a).nextStartedActivity // the permission dialog
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
    // An IntArray of zeros reports every permission as PERMISSION_GRANTED, whose value is 0.
    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(expected.size))
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The highlight colour the mode strip is expected to use.
     */
    private val blue = 0xFF0A69FF.toInt()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T> waitFor(value: () -> T?): T {
        // Up to 1000 rounds of 10 ms, about 10 s; each round idles first so posted results land,
        // and the first non-null value is returned.
        repeat(1000) { idle(); value()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    private fun photograph(): RecognitionPhotographActivity {
        // With CAMERA granted in advance the screen opens without a permission request.
        shadowOf(app).grantPermissions(CAMERA)
        return open(RecognitionPhotographActivity::class.java)
    }
    private fun recognition(path: String?) = open(RecognitionActivity::class.java,
        Intent(app, RecognitionActivity::class.java).putExtra("Title", "拍照识别").putExtra("Picture", path))
    /**
     * Named by the colour value, so each colour gets its own 40×30 file.
     */
    private fun picture(colour: Int) = File(app.cacheDir, "$colour.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path
    private fun decode(f: File) = f.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    @Test
    fun photographAsksPermissionsFocusesFlashesAndShootsForRecognition() {
        val a = open(RecognitionPhotographActivity::class.java)
        grantAsked(a, CAMERA)
        val b = a.binding
        val camera = b.cameraContainer.getChildAt(0)
        // The preview is 4:3 upright: height equals width × 4 / 3 within one pixel.
        assertEquals(camera.width * 4 / 3f, camera.height.toFloat(), 1f)
        // A touch shows the focus mark, which hides again after a second.
        b.cameraContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        assertEquals(View.VISIBLE, b.focusView.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, b.focusView.visibility)
        b.flashButton.performClick()
        assertTrue(b.flashButton.isSelected)
        b.flashOffButton.performClick()
        assertFalse(b.flashButton.isSelected)
        b.takePhotoButton.performClick()
        // The capture finishes off the main thread, so the start is polled for.
        val next = waitFor { shadowOf(a).nextStartedActivity }
        assertEquals(RecognitionActivity::class.java.name, next.component!!.className)
        assertEquals("拍照识别", next.getStringExtra("Title"))
        val photo = File(next.getStringExtra("Picture")!!)
        assertEquals(App.getInstance().getImagePath(), photo.parent)
        // The saved photo is as wide as the preview.
        assertEquals(camera.width, decode(photo).width)
    }

    @Test
    fun albumOpensThePickerAndAPickedPictureGoesToRecognition() {
        val a = photograph()
        a.binding.albumButton.performClick(); idle()
        grantAsked(a, READ_MEDIA_IMAGES)
        val pick = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A cancelled pick starts nothing.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(a).nextStartedActivity)
        // The permission is granted now, so the second press goes straight to the picker.
        a.binding.albumButton.performClick(); idle()
        val path = picture(Color.RED)
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
        // The picked file's path is passed on as Picture.
        assertEquals(path, shadowOf(a).nextStartedActivity.getStringExtra("Picture"))
    }

    @Test
    fun modeStripHighlightsTheTappedAndTheSettledLabel() {
        val list = photograph().binding.recyclerView
        fun colour(i: Int) = (list.findViewHolderForAdapterPosition(i)!!.itemView as TextView).currentTextColor
        assertEquals(blue, colour(2))
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick(); idle()
        assertEquals(listOf(Color.BLACK, blue), listOf(colour(2), colour(3)))
        // Scrolling back one width settles the strip on label 2, which takes the highlight back
        // from the tapped label.
        list.smoothScrollBy(-list.width, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(blue, Color.BLACK), listOf(colour(2), colour(3)))
    }

    @Test
    fun recognitionListsEachPicturesColoursAndSaveOpensPsSave() {
        for ((colour, name) in listOf(Color.RED to "红色", Color.BLUE to "蓝色")) {
            val path = picture(colour)
            val a = recognition(path)
            // The row appears only once the background analysis has finished.
            val row = waitFor { a.binding.list.findViewHolderForAdapterPosition(0)?.itemView }
            assertEquals(name, row.findViewById<TextView>(R.id.tv_item1).text.toString())
            // The loaded picture is kept in PhotoData.bitmap.
            assertEquals(colour, PhotoData.bitmap!!.getPixel(0, 0))
            a.binding.btnSave.performClick()
            val next = shadowOf(a).nextStartedActivity
            assertEquals(PsSaveActivity::class.java.name, next.component!!.className)
            assertEquals(path, next.getStringExtra("Picture"))
        }
    }

    @Test
    fun recognitionClosesWithoutAPathOrALoadablePicture() {
        // Without a path the screen finishes at once.
        assertTrue(recognition(null).isFinishing)
        val a = recognition(File(app.cacheDir, "missing.png").path)
        // A missing file finishes the screen only after the load fails, with a toast.
        waitFor { a.isFinishing.takeIf { it } }
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun psSaveSavesThePictureOnceAndReturnsOk() {
        // The save screen draws from PhotoData.bitmap.
        PhotoData.bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val saved = File(App.getInstance().getSavePath())
        val back = open(PsSaveActivity::class.java)
        back.findViewById<View>(R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(back.isFinishing)
        val save = open(PsSaveActivity::class.java)
        save.binding.btnSave.performClick()
        waitFor { save.isFinishing.takeIf { it } }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(save).resultCode)
        // A single file shows that the back button saved nothing; the centre pixel is checked
        // within a tolerance instead of exactly.
        decode(saved.listFiles()!!.single()).getPixel(15, 10).let { assertTrue(Color.green(it) > 240 && Color.red(it) < 16) }
        val confirm = open(PsSaveActivity::class.java)
        // Cleared so the check reads only this press's toast.
        ShadowToast.reset()
        confirm.binding.btnConfirm.performClick()
        waitFor { confirm.isFinishing.takeIf { it } }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        // Confirm also saves, adding a second file.
        assertEquals(2, saved.listFiles()!!.size)

        // A plain file where the folder should be makes the write fail: the screen shows 保存失败 and
        // stays open.
        saved.deleteRecursively(); saved.createNewFile()
        val failed = open(PsSaveActivity::class.java)
        failed.binding.btnSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == "保存失败" } }
        assertFalse(failed.isFinishing)
    }
}
