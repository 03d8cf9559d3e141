/*
 * Drives the game screens under Robolectric: the timed word game and its option editor, the wheel,
 * the lot drawing with its editor, and the quiz. Each test builds an activity, clicks its views,
 * runs the main looper through idle, and then reads texts, toasts, dialog views, started intents
 * or LitePal rows. Expected options come from rows, so the word game, wheel and editor checks
 * follow whatever the database holds for a title rather than fixed lists. Dialog contents are
 * found by walking the latest dialog's view tree with dialogText.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import com.zenreria.zdzq.entity.ZhutiContent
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameScreensTest {

    /** The text view showing [text] (or, with [text] null, any text of [among]) in the latest dialog. */
    private fun dialogText(text: String?, among: Collection<String> = emptyList()): TextView? {
        // QMUI dialog titles end in a zero-width space.
        fun find(v: View): TextView? = when {
            // With text null only the among test can match, because a String never equals null.
            v is TextView && v.text.trimEnd('\u200B').toString().let { it == text || it in among } -> v
            // Depth-first over the children; the first match in view order wins, so a text in both
            // the message and a button returns the earlier view.
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Null when no dialog has been shown or it has no window yet.
        return ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) }
    }

    /**
     * idleFor moves the looper clock forward by ms and runs every task due by then; with 0 it runs
     * only the tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the real-time Timer of the word game tick until [v] shows [text] (6 s at most). */
    private fun awaitText(v: TextView, text: String) {
        // The Timer ticks on a real thread, so each round sleeps in real time and then idles the
        // looper to run what the tick posted; 60 rounds of 100 ms give the 6 s bound.
        repeat(60) { if (v.text.toString() != text) { Thread.sleep(100); idle() } }
        // Fails with the last shown text once the bound runs out.
        assertEquals(text, v.text.toString())
    }

    /**
     * Contents of all ZhutiContent rows with this title, in the order the query returns them,
     * which the tests take as the order the screens use.
     */
    private fun rows(title: String) = LitePal.where("title = ?", title).find(ZhutiContent::class.java).map { it.content }

    private fun editorOf(intent: Intent, title: String) {
        // The !! fails unless the intent names an explicit component.
        assertEquals(EditZhutiActivity::class.java.name, intent.component!!.className)
        assertEquals(title, intent.getStringExtra("title"))
    }

    @Test
    fun guessWordsCountsDownStepsThroughStoredWordsAndStopsAtZero() {
        // Read before the activity starts, so the expected sequence is the stored one, whatever it
        // holds; words must be non-empty or words[0] throws.
        val words = rows("猜词语")
        val activity = Robolectric.buildActivity(CcyActivity::class.java).setup().get()
        val b = activity.binding
        // Before start the clock shows three minutes.
        assertEquals("03:00", b.timeText.text.toString())
        b.startButton.performClick()
        assertEquals(words[0], b.contentText.text.toString())
        // Two consecutive ticks show the clock drops one second per tick.
        awaitText(b.timeText, "02:59")
        awaitText(b.timeText, "02:58")
        // Each next press moves one step through the stored order.
        for (word in words.drop(1)) {
            b.nextButton.performClick()
            assertEquals(word, b.contentText.text.toString())
        }
        // Past the last word the press only raises a toast.
        b.nextButton.performClick()
        assertEquals("已经最后一个了", ShadowToast.getTextOfLatestToast())
        // Three real minutes are too long for a test: jump to the last second.
        CcyActivity::class.java.getDeclaredField("minutes").apply { isAccessible = true }.set(activity, 0L)
        CcyActivity::class.java.getDeclaredField("seconds").apply { isAccessible = true }.set(activity, 1L)
        awaitText(b.timeText, "00:00")
        // At zero neither button accepts clicks.
        assertFalse(b.startButton.isClickable || b.nextButton.isClickable)
        // Edit opens the editor for this title and finishes the game.
        b.editButton.performClick()
        editorOf(shadowOf(activity).nextStartedActivity, "猜词语")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guessWordsStartsWithNoStoredWords() {
        // Removes every stored word for this title before the screen loads.
        LitePal.deleteAll(ZhutiContent::class.java, "title = ?", "猜词语")
        val b = Robolectric.buildActivity(CcyActivity::class.java).setup().get().binding
        b.startButton.performClick()
        // Starting with no words leaves the text empty instead of failing, and next goes straight
        // to the toast.
        assertEquals("", b.contentText.text.toString())
        b.nextButton.performClick()
        assertEquals("已经最后一个了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editorLoadsOptionsWarnsOnTooFewAndReplacesThemOnSave() {
        // Rows of another title, to show that saving touches only the edited title.
        val others = rows("真心话")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditZhutiActivity::class.java).putExtra("title", "猜词语")
        val activity = Robolectric.buildActivity(EditZhutiActivity::class.java, intent).setup().get()
        val et = activity.binding.etContent
        // Each stored option is followed by a newline: rows A and B give "A\nB\n".
        assertEquals(rows("猜词语").joinToString("") { "$it\n" }, et.text.toString())
        // Whitespace only gives the empty warning and a single option the minimum-of-two warning;
        // in both cases the editor stays open.
        for ((text, warning) in listOf(" \n" to "请输入内容选项", "甲\n" to "内容选项不能少于2个")) {
            et.setText(text)
            activity.binding.btnSave.performClick()
            assertTrue(dialogText(warning)!!.isShown)
            assertFalse(activity.isFinishing)
        }
        // The blank line is dropped, so exactly two rows are saved, replacing all earlier rows for
        // the title.
        et.setText("甲\n\n乙\n")
        activity.binding.btnSave.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("甲", "乙"), rows("猜词语"))
        assertEquals(others, rows("真心话"))
    }

    @Test
    fun wheelLandsOnARandomStoredTruthAndShowsItsText() {
        val options = rows("真心话")
        val activity = Robolectric.buildActivity(ZhuanpanActivity::class.java).setup().get()
        val wheel = activity.binding.wheel
        repeat(2) {
            activity.binding.btnStart.performClick()
            // 3500 ms lets the spin end and its result dialog appear.
            idle(3500)
            // The pick is random, so the dialog is searched for any stored option.
            val shown = dialogText(null, options)!!.text.toString()
            // The slot under the pointer at the top is the one whose text is shown.
            val slot = ((360 - wheel.rotation % 360) % 360 / (360f / options.size)).toInt()
            assertEquals(options[slot], shown)
            // Closes the result before the second spin.
            ShadowDialog.getLatestDialog().dismiss()
        }
        activity.binding.btnEdit.performClick()
        editorOf(shadowOf(activity).nextStartedActivity, "真心话")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lotsComeFromTheDefaultTextUntilEditedLotsAreSaved() {
        // The controller is kept so the screen can be paused and resumed later.
        val controller = Robolectric.buildActivity(ChouQianActivity::class.java).setup()
        val activity = controller.get()
        // Runs the work posted during setup before the first shake.
        idle()
        fun shake(lots: List<String>): String {
            activity.binding.shakeButton.performClick()
            // 600 ms covers the shake up to the drawing of a lot.
            idle(600)
            // The shake moved the view and was paused when the lot was drawn.
            assertTrue(activity.shakeAnimation.isPaused && activity.binding.shakeView.translationX != 0f)
            // Any shown text outside lots leaves dialogText null and the !! fails; pressing 确定
            // closes the dialog before the next shake.
            return dialogText(null, lots)!!.text.toString().also { dialogText("确定")!!.performClick() }
        }
        // The default lots are one string resource, split on "。".
        val defaults = activity.getString(R.string.cq)
        shake(defaults.split("。"))
        activity.binding.editButton.performClick()
        idle()
        val editor = Robolectric.buildActivity(EditcqActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Untouched, the editor shows the default text as it is.
        assertEquals(defaults, editor.etContent.text.toString())
        editor.etContent.setText("")
        editor.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(dialogText("请输入签词")!!.isShown)
        // Runs the warning's pending work before submitting again.
        idle()
        // Two lots separated by "。".
        editor.etContent.setText("甲签。乙签")
        editor.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(editor.isFinishing)
        // Pausing and resuming lets the screen pick up the saved lots, as a return from the editor
        // would.
        controller.pause().resume()
        idle()
        // Twenty draws must yield both edited lots; a default lot would fail the dialogText search
        // inside shake.
        assertEquals(setOf("甲签", "乙签"), (1..20).map { shake(listOf("甲签", "乙签")) }.toSet())
    }

    @Test
    fun quizChecksAnswersRetriesWrongOnesAndCongratulatesAtTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        // start takes the type and a zero-based position and starts the quiz from the application,
        // whose started intent is then used to build the screen.
        DatiActivity.start(app, "水果推理", 0)
        val first = Robolectric.buildActivity(DatiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val b = first.binding
        assertEquals("为什么西瓜不能参加比赛？", b.questionText.text.toString())
        assertEquals("以上皆是", b.optionD.text.toString())
        b.optionA.performClick()
        assertTrue(dialogText("答错了")!!.isShown)
        // Retrying keeps the same question.
        dialogText("重做")!!.performClick()
        assertEquals("为什么西瓜不能参加比赛？", b.questionText.text.toString())
        b.optionD.performClick()
        assertTrue(dialogText("答对了")!!.isShown)
        // Next moves to position 1 of the same type.
        dialogText("下一题")!!.performClick()
        assertEquals("哪种水果最懂得理财？", b.questionText.text.toString())
        assertEquals("橘子", b.optionC.text.toString())

        // Position 19 is the last item of this type, so next shows the final dialog instead of a
        // new question.
        DatiActivity.start(app, "水果推理", 19)
        val last = Robolectric.buildActivity(DatiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("哪种水果最像星星？", last.binding.questionText.text.toString())
        last.binding.optionB.performClick()
        dialogText("下一题")!!.performClick()
        assertTrue(dialogText("恭喜你完成所有题目")!!.isShown)
        assertEquals("哪种水果最像星星？", last.binding.questionText.text.toString())
    }

    @Test
    fun theOneLiarItemsTakeTheOnlyConsistentAnswer() {
        val app = RuntimeEnvironment.getApplication()
        // Items 10, 12, 18 and 20: only the second speaker can be the single liar.
        for (position in listOf(3, 5, 11, 13)) {
            DatiActivity.start(app, "更多逻辑推理", position)
            val b = Robolectric.buildActivity(DatiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().binding
            b.optionB.performClick()
            // The question text is the failure message, so a failing item names itself.
            assertTrue(b.questionText.text.toString(), dialogText("答对了")!!.isShown)
        }
    }
}
