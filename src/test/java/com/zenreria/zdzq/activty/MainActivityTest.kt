package com.zenreria.zdzq.activty

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachEntryOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val expected = listOf(
            CameraActivity::class.java, CcyActivity::class.java, ZhuanpanActivity::class.java,
            ChouQianActivity::class.java, DatiActivity::class.java, ShaoxActivity::class.java,
            RecognitionPhotographActivity::class.java, DoodleActivity::class.java,
            FruitActivity::class.java, NoteActivity::class.java
        )
        assertEquals(expected.size, activity.binding.entries.childCount)
        expected.forEachIndexed { index, screen ->
            (activity.binding.entries.getChildAt(index) as Button).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Each screen opens with what its entry handed it, and stays open.
            assertFalse(Robolectric.buildActivity(screen, started).setup().get().isFinishing)
        }
    }
}
