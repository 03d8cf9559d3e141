/*
 * Tests the incense screen: the burner image it opens with, the burning animation, the custom text
 * dialog, and choosing a burner through the picker screen. open stores an index in CacheStore "xl"
 * before building the screen, and the tests show stored index n gives burner image xl(n+1), with
 * xl1 when nothing is stored. pick presses the burner button and returns the for-result request so
 * the picker's answer can be fed back with receiveResult.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.CacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The view itself, then all its descendants depth-first.
 */
private fun View.views(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

@RunWith(RobolectricTestRunner::class)
class ShaoxActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(stored: Int? = null): ShaoxActivity {
        // With stored null the store is left as it is.
        stored?.let { CacheStore(RuntimeEnvironment.getApplication(), "xl").putInt("xl", it) }
        return Robolectric.buildActivity(ShaoxActivity::class.java).setup().get()
    }

    // The resource id the drawable was created from, read through its shadow.
    private fun ImageView.res() = shadowOf(drawable).createdFromResId

    private fun ShaoxActivity.burner() = findViewById<ImageView>(R.id.xl).res()

    /** Presses the burner button and returns the request it starts. */
    private fun ShaoxActivity.pick(): Intent {
        binding.setSxButton.performClick()
        idle()
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    @Test
    fun opensWithTheStoredBurner() {
        // Nothing stored gives xl1; stored 3 gives xl4.
        assertEquals(R.mipmap.xl1, open().burner())
        assertEquals(R.mipmap.xl4, open(3).burner())
    }

    @Test
    fun burningShowsSmokeAndBlinksUntilStopped() {
        val a = open(1)
        val smoke = a.findViewById<View>(R.id.sxy2)
        val dot = a.findViewById<ImageView>(R.id.sxd1)
        a.binding.burnButton.performClick()
        idle()
        assertEquals("点击停止燃香", a.binding.burnButton.text)
        assertEquals(View.VISIBLE, smoke.visibility)
        assertEquals(R.mipmap.sx_ic9, dot.res())
        // The dot swaps image every 400 ms while burning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(R.mipmap.sx_ic10, dot.res())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(R.mipmap.sx_ic9, dot.res())
        // A second press stops burning and hides the smoke.
        a.binding.burnButton.performClick()
        idle()
        assertEquals("停止烧香", ShadowToast.getTextOfLatestToast())
        assertEquals("点击点燃香", a.binding.burnButton.text)
        assertEquals(View.INVISIBLE, smoke.visibility)
    }

    @Test
    fun textDialogTakesOneToTenCharacters() {
        val a = open()
        a.binding.textButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val views = dialog.window!!.decorView.views()
        val edit = views.first { it is EditText } as EditText
        val ok = views.first { (it as? TextView)?.text?.toString() == "确定" }
        // Eleven characters are refused with a toast and the dialog stays open.
        edit.setText("一二三四五六七八九十一")
        ok.performClick()
        assertEquals("请填入文字", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Two characters are accepted, shown and the dialog closed.
        edit.setText("平安")
        ok.performClick()
        assertEquals("平安", a.binding.customText.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pickedBurnerIsShownAndKeptForTheNextVisit() {
        val a = open()
        val request = a.pick()
        val picker = Robolectric.buildActivity(SetsxActivity::class.java, request).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.list)
        assertEquals(4, list.adapter!!.itemCount)
        // The third row picks xl3 and closes the picker.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        // The picker's result is handed back to the incense screen as the system would.
        shadowOf(a).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(R.mipmap.xl3, a.burner())
        // A fresh screen reads the stored choice, so the pick was kept.
        assertEquals(R.mipmap.xl3, open().burner())
    }

    @Test
    fun resetShowsTheBurnerReadOnOpening() {
        val a = open(1)
        // A result with index 3 shows xl4.
        shadowOf(a).receiveResult(a.pick(), Activity.RESULT_OK, Intent().putExtra("isDataUpdated", 3))
        assertEquals(R.mipmap.xl4, a.burner())
        a.binding.resetButton.performClick()
        // Reset goes back to the index read on opening, 1, not the one just picked.
        assertEquals(R.mipmap.xl2, a.burner())
    }
}
