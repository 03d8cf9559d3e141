/*
 * Exercises the notes grid and the add/edit note screen against the LitePal NoteEntity table,
 * which each test empties first. The grid shows stored notes once its load has had 500 ms of
 * looper time, and picks up later saves when the screen is paused and resumed. A tap opens a note
 * by id, a long press deletes it, and the add screen either creates a note or edits the one whose
 * id it was started with.
 */
package com.zenreria.zdzq.activty

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.zenreria.zdzq.entity.NoteEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoteActivityTest {
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Titles of all stored notes, in findAll's order.
     */
    private fun titles() = LitePal.findAll(NoteEntity::class.java).map { it.title }

    @Test
    fun gridShowsNotesOpensThemAndDeletesOnLongPress() {
        LitePal.deleteAll(NoteEntity::class.java)
        NoteEntity(title = "买菜", content = "西红柿").save()
        val controller = Robolectric.buildActivity(NoteActivity::class.java).setup()
        val a = controller.get()
        val rv = a.binding.rv2
        // 500 ms lets the grid's load finish.
        idle(500)
        assertEquals(1, rv.adapter!!.itemCount)
        a.binding.btnAdd.performClick()
        // Adding starts the editor with no id, i.e. a new note.
        assertFalse(shadowOf(a).nextStartedActivity.hasExtra("id"))
        val second = NoteEntity(title = "读书", content = "三章").apply { save() }
        // Resuming reloads the grid, so the note saved behind its back appears.
        controller.pause().resume()
        idle(500)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The second row carries the second note, and its id goes out as a long extra.
        assertEquals(second.id, shadowOf(a).nextStartedActivity.getLongExtra("id", 0))
        // Each long press deletes the first row: first 买菜, leaving 读书, then 读书, leaving nothing.
        for (left in listOf(listOf("读书"), emptyList())) {
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            idle()
            assertEquals("删除数据成功~", ShadowToast.getTextOfLatestToast())
            assertEquals(left, titles())
        }
        // With no notes left the adapter still shows one placeholder row.
        assertEquals("暂无数据", ((rv.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun addNoteRefusesAnEmptyNoteThenSavesAndChangesIt() {
        LitePal.deleteAll(NoteEntity::class.java)
        val app = RuntimeEnvironment.getApplication()
        AddNoteActivity.start(app, "笔记")
        val add = Robolectric.buildActivity(AddNoteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // With both fields empty the save is refused with a toast and the screen stays open.
        add.binding.btnSave.performClick()
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        add.binding.etTitle.setText("买菜")
        add.binding.etContent.setText("西红柿")
        add.binding.btnSave.performClick()
        assertTrue(add.isFinishing)
        // single() also asserts that exactly one note was saved.
        AddNoteActivity.startEdit(app, "笔记", LitePal.findAll(NoteEntity::class.java).single().id)
        val edit = Robolectric.buildActivity(AddNoteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("西红柿", edit.binding.etContent.text.toString())
        edit.binding.etContent.setText("土豆")
        edit.binding.btnSave.performClick()
        // The edit changes the same note instead of adding a second one.
        assertEquals(listOf("买菜" to "土豆"), LitePal.findAll(NoteEntity::class.java).map { it.title to it.content })
    }
}
