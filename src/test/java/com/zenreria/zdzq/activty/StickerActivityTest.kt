/*
 * Follows the sticker flow from the home hub: the image permission, the picker, then the sticker
 * screen, where stickers are added, one is dragged, and the save composes them onto the picture.
 * The composed bitmap lands in PhotoData.bitmap at the picture's own size, so sticker positions
 * measured in view pixels are converted with the scale between the shown picture and its 200 pixel
 * width before pixels are sampled.
 */
package com.zenreria.zdzq.activty

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.adapter.StickerAdapter
import com.zenreria.zdzq.entity.StickerModel
import utils.PhotoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tap(list: RecyclerView, position: Int) {
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    /**
     * The colour at the centre of a resource image.
     */
    private fun colourOf(res: Int) = BitmapFactory.decodeResource(app.resources, res).let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun pickedPictureGetsStickersThatAreDraggedAndSavedAtItsSize() {
        // 水果贴纸 on the home hub asks for the image permission, then opens the picker.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Position 5 on the hub is 水果贴纸.
        tap(main.binding.rvHub, 5)
        grantAsked(main, READ_MEDIA_IMAGES)
        val path = File(app.cacheDir, "picture.png").apply {
            outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(path, opened.getStringExtra("Picture"))

        val a = Robolectric.buildActivity(StickerActivity::class.java, opened).setup().get()
        val b = a.binding
        // The picture loads in the background; this waits up to about 5 s.
        repeat(500) { if (b.ivPicture.drawable == null) { Thread.sleep(10); idle() } }
        // The grid starts on the first set; the second kind shows the second set.
        assertEquals(StickerModel.stickerModel1.map { it.icon }, (b.rvSticker.adapter as StickerAdapter).data)
        tap(b.rvType, 1)
        val set = StickerModel.stickerModel2
        assertEquals(set.map { it.icon }, (b.rvSticker.adapter as StickerAdapter).data)
        // Adds the first and fourth stickers of the second set.
        tap(b.rvSticker, 0)
        tap(b.rvSticker, 3)
        idle()
        // Child 2 is the second sticker added, the one from position 3.
        val dragged = b.flPicture.getChildAt(2)
        // Drags it 80 view pixels to the right, from x 10 to x 90.
        touch(dragged, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(dragged, MotionEvent.ACTION_MOVE, 40f, 10f)
        touch(dragged, MotionEvent.ACTION_MOVE, 90f, 10f)
        touch(dragged, MotionEvent.ACTION_UP, 90f, 10f)
        b.btnSave.performClick()
        val save = shadowOf(a).nextStartedActivity
        assertEquals(PsSaveActivity::class.java.name, save.component!!.className)
        assertEquals(path, save.getStringExtra("Picture"))

        val saved = PhotoData.bitmap!!
        // The saved bitmap keeps the picture's 200×100 size, not the view's.
        assertEquals(listOf(200, 100), listOf(saved.width, saved.height))
        val shown = RectF(0f, 0f, b.ivPicture.drawable.intrinsicWidth.toFloat(), b.ivPicture.drawable.intrinsicHeight.toFloat())
        b.ivPicture.imageMatrix.mapRect(shown)
        // Picture pixels per view pixel: if the picture is shown 400 wide, scale is 0.5.
        val scale = 200 / shown.width()
        val half = dragged.width * scale / 2 // half a sticker, in picture pixels; its shape fills 90% of it
        val moved = 80 * scale
        // Both stickers start centred at (100, 50); sampling 0.8 of the half-width from the centre
        // stays inside each shape, left of the first and right of the moved second.
        assertEquals(colourOf(set[0].checkIcon), saved.getPixel((100 - half * 0.8f).toInt(), 50))
        assertEquals(colourOf(set[3].checkIcon), saved.getPixel((100 + moved + half * 0.8f).toInt(), 50))
        // A corner away from both stickers keeps the picture's white.
        assertEquals(Color.WHITE, saved.getPixel(2, 2))
    }

    @Test
    fun closesWithoutAPicturePath() {
        // Without a Picture extra the screen finishes at once.
        assertTrue(Robolectric.buildActivity(StickerActivity::class.java).setup().get().isFinishing)
    }
}
