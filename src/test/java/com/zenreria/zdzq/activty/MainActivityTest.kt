/*
 * Checks the home screen: the type list filters the fruit list, a fruit opens its article, and
 * every hub entry, a filter, a doodle and the word game button start their screens with the
 * expected extras. tap idles the main looper before a click so the RecyclerView has laid out its
 * holders, idles again so the click's work runs, and returns the next started intent or null.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tap(list: RecyclerView, position: Int): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tappingATypeShowsItsFruitsAndAFruitOpensItsArticle() {
        val b = activity.binding
        assertEquals(listOf("温带", "热带", "亚热带"), b.rvType.texts())
        // The fruit list gives three texts per fruit, as the second type's list shows, so every
        // third text is a name: two fruits for the first type.
        assertEquals(listOf("苹果", "葡萄"), b.rvContent.texts().filterIndexed { i, _ -> i % 3 == 0 })
        tap(b.rvType, 1)
        assertEquals(listOf("香蕉", "香蕉", "软糯香甜，补充能量"), b.rvContent.texts())
        val article = tap(b.rvContent, 0)!!
        assertEquals(ArticleDetailActivity::class.java.name, article.component!!.className)
        assertEquals("香蕉", article.getStringExtra("title"))
        assertEquals(true, article.getStringExtra("content")!!.startsWith("香蕉含有丰富的钾"))
    }

    @Test
    fun eachEntryOpensItsScreenWithItsExtras() {
        val b = activity.binding
        val hub = listOf(
            "水果转盘" to ZhuanpanActivity::class.java, "水果烧香" to ShaoxActivity::class.java,
            "水果抽签" to ChouQianActivity::class.java, "水果识别" to RecognitionPhotographActivity::class.java,
            "水果猜题" to DatiActivity::class.java, "水果贴纸" to null, "水果笔记" to NoteActivity::class.java
        )
        assertEquals(hub.map { it.first }, b.rvHub.texts())
        // 水果贴纸 asks for a picture first: StickerActivityTest drives it.
        hub.forEachIndexed { i, (_, screen) -> if (screen != null) assertEquals(screen.name, tap(b.rvHub, i)!!.component!!.className) }
        // The quiz entry opens the first item of 水果推理.
        tap(b.rvHub, 4)!!.let {
            assertEquals("水果推理", it.getStringExtra("type"))
            assertEquals(0, it.getIntExtra("position", -1))
        }
        assertEquals(CameraActivity::class.java.name, tap(b.rvFilter, 1)!!.component!!.className)
        val doodle = tap(b.rvDoodle, 2)!!
        assertEquals(DoodleActivity::class.java.name, doodle.component!!.className)
        assertEquals("简笔画", doodle.getStringExtra("type"))
        // The doodle extras carry the tapped position, here 2.
        assertEquals(2, doodle.getIntExtra("pos", -1))
        b.btnCcy.performClick()
        assertEquals(CcyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
