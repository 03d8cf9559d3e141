/*
 * Shorthands for common view setup. A QMUI top bar gets its title and a left back button that
 * calls onBack. A RecyclerView gets either a vertical linear or a grid layout manager, built from
 * the list's own context.
 */
package utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

object UiUtils {
    @JvmStatic
    fun setupTopBar(topBar: QMUITopBarLayout, title: String, onBack: () -> Unit) {
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener { onBack() }
    }

    @JvmStatic
    fun setupList(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context)
    }

    @JvmStatic
    fun setupGrid(list: RecyclerView, spanCount: Int) {
        list.layoutManager = GridLayoutManager(list.context, spanCount)
    }
}
