/*
 * A Robolectric test of FruitActivity's search list and of the jump from a row to
 * ArticleDetailActivity. The internal texts helper collects a TextView's own text and then, for a
 * group, its children's texts depth first. Unlike the helper in StartApp, it keeps blank texts.
 */
package com.zenreria.zdzq.activty

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The texts a view and its children show, in layout order. */
internal fun View.texts(): List<String> = ((this as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())

@RunWith(RobolectricTestRunner::class)
class FruitActivityTest {
    @Test
    fun typingFiltersTheArticlesAndTappingOneOpensIt() {
        val a = Robolectric.buildActivity(FruitActivity::class.java).setup().get()
        val rv = a.binding.rv
        // Setting the text triggers the search, and the idle lets the filtered list bind; 萄 must
        // match only 葡萄.
        a.binding.etSearch.setText("萄")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rv.adapter!!.itemCount)
        assertTrue("葡萄" in rv.texts())
        a.binding.etSearch.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the query brings all four articles back.
        assertEquals(4, rv.adapter!!.itemCount)
        // Position 1 is expected to be 香蕉; its row's click starts the detail screen.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the intent the click fired without running it, then builds the detail activity
        // from it, so its title and content come from that intent.
        val intent = shadowOf(a).nextStartedActivity
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        assertEquals("香蕉", detail.binding.topBar.titleView!!.text.toString())
        assertTrue(detail.binding.tvContent.text.startsWith("香蕉含有丰富的钾"))
    }
}
