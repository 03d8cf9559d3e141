/*
 * Robolectric tests that drive CameraActivity through its binding's buttons. They check the views,
 * the settings kept in the sp_camear preferences, and the JPEG files left in the app's image
 * folder. Each test opens a fresh activity and idles the main looper so that posted work runs.
 * Timed steps such as the count-down are advanced with idleFor on the paused main looper rather
 * than by real waiting, and photos() expects a single file after a capture.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import com.zenreria.zdzq.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences again from the application and sees whatever
     * the activity has just stored.
     */
    private val store get() = app.getSharedPreferences("sp_camear", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup takes the activity through create, start, resume and visible; the idle then drains
     * what those steps posted.
     */
    private fun open() = Robolectric.buildActivity(CameraActivity::class.java).setup().get().also { idle() }
    /**
     * The !! throws if listFiles returns null, which happens when the image folder does not exist.
     */
    private fun photos() = File(App.getInstance().getImagePath()).listFiles()!!.toList()
    /**
     * Samples the middle pixel of an image view's bitmap; the cast fails for any drawable that is
     * not a BitmapDrawable.
     */
    private fun centre(v: ImageView) = (v.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
    /**
     * findViewHolderForAdapterPosition gives null until the list has laid out those positions, so
     * the more panel must be open and idled first.
     */
    private fun rows(a: CameraActivity) = (0 until 4).map { a.binding.filterList.findViewHolderForAdapterPosition(it)!!.itemView }
    /**
     * One flag per filter row, true when that row's iv_item2 view is visible; the tests treat this
     * as the row's check mark.
     */
    private fun checks(a: CameraActivity) = rows(a).map { it.findViewById<View>(R.id.iv_item2).visibility == View.VISIBLE }

    /**
     * Collects every view of the class, depth first, starting with v itself; a matching view's
     * children are not searched.
     */
    private fun <T : View> find(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    @Test
    fun openingRestoresStoredSizeFilterTimerAndFacing() {
        // commit writes synchronously, so the values are in place before the activity is built and
        // reads them.
        store.edit().putInt("camera_size", 3).putInt("camera_filter", 1).putInt("camera_count_down", 3)
            .putBoolean("camera_is_back", false).commit()
        val a = open()
        val b = a.binding
        // A stored size of 3 is expected to give a square preview and a size icon whose centre is
        // 0xFFFFB74D. sizeMenuChangesRatioIconAndStore checks the same pair after the third menu
        // item is picked.
        assertEquals(b.previewLayout.width, b.previewLayout.height)
        assertEquals(0xFFFFB74D.toInt(), centre(b.sizeButton))
        assertEquals("3", b.countDownView.text.toString())
        // A stored filter of 1 hides the no-filter indicator and, once the panel is open, checks
        // only the second row.
        assertEquals(View.GONE, b.noFilterIndicator.visibility)
        b.moreButton.performClick(); idle()
        assertEquals(listOf(false, true, false, false), checks(a))
        b.flashButton.performClick() // the stored front camera has no flash
        assertFalse(b.flashButton.isSelected)
        b.shutterButton.performClick()
        // Four seconds of looper time cover the three-second count-down restored from the store,
        // plus the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val corner = photos().single().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(2, 2)
        // The corner must match these channel values exactly, so any change to the colouring of
        // filter 1 or to the front-camera capture shows up here.
        assertEquals(listOf(134f, 182f), listOf(Color.red(corner), Color.blue(corner)).map { it.toFloat() })
    }

    @Test
    fun tappingFiltersSelectsAndStoresThemAndTheFilterColoursThePhoto() {
        val a = open()
        val b = a.binding
        b.moreButton.performClick(); idle()
        rows(a)[0].performClick(); idle()
        assertEquals(listOf(true, false, false, false), checks(a))
        assertEquals(View.GONE, b.noFilterIndicator.visibility)
        // The getInt default differs from the expected value so that a missing key fails rather
        // than passes; the -1 check below is built the same way.
        assertEquals(0, store.getInt("camera_filter", -1))
        // The no-filter button clears every check, shows the indicator and stores -1.
        b.noFilterButton.performClick(); idle()
        assertEquals(listOf(false, false, false, false), checks(a))
        assertEquals(View.VISIBLE, b.noFilterIndicator.visibility)
        assertEquals(-1, store.getInt("camera_filter", 0))
        rows(a)[3].performClick(); idle() // 黑白
        // No timer has been stored, so a single idle completes the capture.
        b.shutterButton.performClick(); idle()
        val photo = photos().single().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Samples a quarter of the way down the middle column. A black-and-white photo has nearly
        // equal red and blue there, and a difference under 8 is accepted since the file is a JPEG.
        val c = photo.getPixel(photo.width / 2, photo.height / 4)
        assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 8)
    }

    @Test
    fun sizeMenuChangesRatioIconAndStore() {
        val a = open()
        val b = a.binding
        b.sizeButton.performClick(); idle()
        // The size menu is a QMUI quick action shown in a popup window, which the application
        // shadow reports as the latest popup.
        val popup = shadowOf(app).latestPopupWindow
        // The third item, at index 2, is expected to store size 3, give the square ratio and close
        // the popup.
        find(popup.contentView, QMUIQuickAction.ItemView::class.java)[2].performClick(); idle()
        assertEquals(b.previewLayout.width, b.previewLayout.height)
        assertEquals(0xFFFFB74D.toInt(), centre(b.sizeButton))
        assertEquals(3, store.getInt("camera_size", 0))
        assertFalse(popup.isShowing)
    }

    @Test
    fun threeSecondTimerCountsDownThenCaptures() {
        val a = open()
        val b = a.binding
        // No idle is needed here: the click itself updates the count-down text and the store.
        b.countDownButton.performClick()
        assertEquals("3", b.countDownView.text.toString())
        assertEquals(3, store.getInt("camera_count_down", 0))
        b.shutterButton.performClick()
        // After 1.1 s exactly one tick has run, so the view shows 2 and no photo exists yet; three
        // more seconds finish the count and the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("2", b.countDownView.text.toString())
        assertTrue(photos().isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(photos().single().exists())
        assertTrue(a.isFinishing)
    }

    @Test
    fun flashTogglesAndSwitchingCameraStoresTheOtherFacing() {
        val b = open().binding
        // With nothing stored, the camera starts facing back, where the flash can be toggled both
        // ways, unlike the front camera in the first test.
        b.flashButton.performClick()
        assertTrue(b.flashButton.isSelected)
        b.flashButton.performClick()
        assertFalse(b.flashButton.isSelected)
        // Each switch stores the opposite facing, starting from back.
        b.switchCameraButton.performClick()
        assertFalse(store.getBoolean("camera_is_back", true))
        b.switchCameraButton.performClick()
        assertTrue(store.getBoolean("camera_is_back", false))
    }

    @Test
    fun shutterSavesThePhotoAndCloses() {
        val a = open()
        // With no timer, one idle covers the capture, the save and the toast; the photo must be as
        // wide as cameraContainer.
        a.binding.shutterButton.performClick(); idle()
        val photo = photos().single().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(a.binding.cameraContainer.width, photo.width)
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun backClosesTheMorePanelFirst() {
        val a = open()
        // There is no idle after the click, so the panel must already be open when the first back
        // press arrives. That press must only close the panel, and only the second one may finish
        // the activity.
        a.binding.moreButton.performClick()
        a.onBackPressed()
        assertEquals(View.GONE, a.binding.morePanel.visibility)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
