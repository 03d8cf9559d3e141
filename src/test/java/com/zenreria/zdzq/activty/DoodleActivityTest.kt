/*
 * Robolectric tests that start DoodleActivity through its own start method and then draw on the
 * CustomDoodleView that is the first child of doodleContainer. waitFor both sleeps in real time
 * and advances the main looper, so work done on other threads and work posted to the main thread
 * both get to run. A template counts as shown once the view's centre pixel equals its entry in
 * templates. Strokes are faked with touch events, and dialogs are searched by the text or content
 * description of their views.
 */
package com.zenreria.zdzq.activty

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.view.CustomDoodleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoodleActivityTest {
    // The three templates of assets/images.txt.
    private val templates = listOf(0xFFFFE0B2.toInt(), 0xFFB3E5FC.toInt(), 0xFFC8E6C9.toInt())

    private fun open(pos: Int, type: String = "简笔画"): DoodleActivity {
        // start is given the application, so nothing is created yet; the shadow records the
        // intent, which is then built into a real activity through setup.
        DoodleActivity.start(RuntimeEnvironment.getApplication(), type, pos)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(DoodleActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of 20 ms real sleep plus 50 ms of looper time, which is about 10 s of
        // wall time at most. The final assert turns a timeout into a failure instead of a silent
        // return.
        repeat(500) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    /**
     * The cast fails while the container is still empty, because getChildAt then returns null.
     */
    private fun doodle(activity: DoodleActivity) = activity.binding.doodleContainer.getChildAt(0) as CustomDoodleView

    private fun centre(view: View): Int {
        // Draws the whole view into a fresh bitmap, so the template and the strokes are read
        // together as the screen shows them.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    /** Waits until the doodle view shows the template's colour in its centre. */
    private fun shows(activity: DoodleActivity, template: Int) = waitFor {
        val view = activity.binding.doodleContainer.getChildAt(0)
        // The width is checked first, since centre cannot create a bitmap for a view that has not
        // been laid out.
        view != null && view.width > 0 && centre(view) == templates[template]
    }

    /** A horizontal stroke through the view's centre. */
    private fun stroke(view: View) {
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // The touch runs from 30% to 70% of the width at mid-height, so it crosses the centre
        // pixel that centre samples; all four events share one timestamp.
        listOf(MotionEvent.ACTION_DOWN to 0.3f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.7f, MotionEvent.ACTION_UP to 0.7f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width * x, y, 0)) }
    }

    private fun View.find(text: String): View? =
        if ((this as? TextView)?.text?.trimEnd('\u200B') == text || contentDescription == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    private fun click(text: String) {
        // Searches only the most recent dialog and clicks the first match found depth first.
        ShadowDialog.getLatestDialog().window!!.decorView.find(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun modelItem(activity: DoodleActivity, position: Int): View {
        // Each call taps ivModel again, which opens a fresh dialog, then waits until its list has
        // bound the given position.
        activity.binding.ivModel.performClick()
        lateinit var item: View
        waitFor {
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_model)
            // The holder stays null until the list has laid out that position, so waitFor keeps
            // retrying.
            list.findViewHolderForAdapterPosition(position)?.itemView?.also { item = it } != null
        }
        return item
    }

    @Test
    fun startShowsTheTemplateAtPosOfTheType() {
        shows(open(1), 1)
    }

    @Test
    fun startWithoutATemplateWaitsForOneFromTheSheet() {
        // Opening with a type that has no templates must not throw; that activity is dropped, and
        // the test goes on with pos -1.
        open(0, "无此类型")
        val activity = open(-1)
        // With no template chosen, the pen shows the 请先选择模板！ message instead of letting the user
        // draw.
        activity.binding.ivPen.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().window!!.decorView.find("请先选择模板！"))
        modelItem(activity, 2).performClick()
        shows(activity, 2)
    }

    @Test
    fun penDrawsInThePickedColourAndTheEraserTakesItAway() {
        val activity = open(0)
        shows(activity, 0)
        with(activity.binding) {
            ivPen.performClick()
            assertEquals(View.VISIBLE, penSizeLayout.visibility)
            // The label is not the raw progress: a progress of 20 must read 30.
            sbPenSize.progress = 20
            assertEquals("30", tvPenSize.text.toString())
            colorView.performClick()
            // The colour view opens the swatch dialog, and the idle lets it show before click
            // looks for 红 in it.
            shadowOf(Looper.getMainLooper()).idle()
            click("红")
            stroke(doodle(activity))
            // The red stroke covers the centre in pure Color.RED; the eraser stroke later brings
            // the template's own colour back there.
            assertEquals(Color.RED, centre(doodle(activity)))

            ivEraser.performClick()
            // Choosing the eraser deselects the pen and swaps the pen size controls for the eraser
            // ones.
            assertFalse(ivPen.isSelected)
            assertEquals(View.GONE, penSizeLayout.visibility)
            assertEquals(View.VISIBLE, eraserSizeLayout.visibility)
            stroke(doodle(activity))
            assertEquals(templates[0], centre(doodle(activity)))
        }
    }

    @Test
    fun switchingTemplatesAsksOnlyWhenSomethingIsDrawnAndTheCheckFollows() {
        val activity = open(0)
        shows(activity, 0)
        // With nothing drawn, picking another template switches at once, without asking.
        modelItem(activity, 1).performClick()
        shows(activity, 1)

        activity.binding.ivPen.performClick()
        stroke(doodle(activity))
        modelItem(activity, 0).performClick()
        // After a stroke, picking another template first asks the question below; 确定 confirms the
        // switch and loads the template.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().window!!.decorView.find("当前有正在编辑的，是否确定切换？"))
        click("确定")
        shows(activity, 0)

        // Each call opens a new dialog and reads that row's v_item visibility; only the current
        // template's row should show it.
        val check = { position: Int -> modelItem(activity, position).findViewById<View>(R.id.v_item).visibility }
        assertEquals(View.VISIBLE, check(0))
        assertEquals(View.INVISIBLE, check(1))
    }

    @Test
    fun saveWritesThePictureWithItsStrokesWithoutAStoragePermission() {
        val activity = open(0)
        shows(activity, 0)
        activity.binding.ivSave.performClick()
        // Before any stroke, saving only shows the 您还未开始绘制！ message.
        assertNotNull(ShadowDialog.getLatestDialog().window!!.decorView.find("您还未开始绘制！"))

        activity.binding.ivPen.performClick()
        stroke(doodle(activity))
        activity.binding.ivSave.performClick()
        waitFor { activity.isFinishing }
        // Saving finishes the activity, and the shadow records no permission request at any point.
        assertNull(shadowOf(activity).lastRequestedPermission)

        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast())
        // Exactly one file must sit in the save folder.
        val bytes = File(App.getInstance().getSavePath()).listFiles()!!.single().readBytes()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The centre lies on the stroke, so its red must be below 60, which the first template's
        // centre, with red 0xFF, is not.
        assertTrue(Color.red(saved.getPixel(saved.width / 2, saved.height / 2)) < 60)
    }

    @Test
    fun aFailedSaveHidesTheLoadingAndSaysSo() {
        val activity = open(0)
        shows(activity, 0)
        // Replaces the save folder with an ordinary file of the same name, so the save cannot
        // write into it as a folder.
        File(App.getInstance().getSavePath()).apply { delete(); createNewFile() }
        activity.binding.ivPen.performClick()
        stroke(doodle(activity))
        activity.binding.ivSave.performClick()
        // A failed save shows 保存失败！ in a dialog and leaves the activity open.
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.find("保存失败！") != null }
        assertFalse(activity.isFinishing)
    }
}
