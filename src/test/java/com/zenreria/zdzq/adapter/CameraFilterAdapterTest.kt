/*
 * Checks on Robolectric that CameraFilterAdapter lists every filter after the first and marks only
 * the selected row. layOut gives the adapter a RecyclerView with the app theme and lays it out at
 * a fixed 1080 × 2000. checkMarks then reads each row's iv_item2 visibility. After each
 * selectPosition the list must be laid out again before its marks are read.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import org.robolectric.RuntimeEnvironment
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import filter.CameraFilterUtils
import filter.CameraFilters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraFilterAdapterTest {

    private fun layOut(adapter: CameraFilterAdapter): RecyclerView {
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        list.layoutManager = LinearLayoutManager(list.context)
        // As the camera screen sets it: a changed row is redrawn in place.
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        list.adapter = adapter
        return relayout(list)
    }

    private fun relayout(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list
    }

    private fun checkMarks(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_item2).visibility == View.VISIBLE
    }

    @Test
    fun positionsSkipTheFirstFilterAndOnlyTheSelectedOneIsChecked() {
        val adapter = CameraFilterAdapter(1)
        val list = layOut(adapter)

        assertEquals(CameraFilters.filters.size - 1, adapter.itemCount)
        assertEquals(CameraFilters.filters[1], adapter.getItem(0))
        val firstName = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_item).text
        assertEquals(CameraFilterUtils.getName(CameraFilters.filters[1]), firstName)
        // Adapter position n shows filters[n + 1], so four rows means five filters, and selection
        // 1 marks the second row.
        assertEquals(listOf(false, true, false, false), checkMarks(list))

        adapter.selectPosition(3)
        // The changed selection reaches the row views only on the next layout pass.
        relayout(list)
        assertEquals(listOf(false, false, false, true), checkMarks(list))

        // A position of -1 leaves no row marked.
        adapter.selectPosition(-1)
        relayout(list)
        assertEquals(listOf(false, false, false, false), checkMarks(list))
    }
}
