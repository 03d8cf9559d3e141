/*
 * Shows all saved NoteEntity rows in a two-column grid and puts an ad in front of opening or
 * deleting a note. A tap records action 2 and a long press action 3, each with the position, then
 * calls showAd. When the ad closes, handleSelection is posted to the top bar and either opens
 * AddNoteActivity with that note's id or deletes the note and reloads. The list is reloaded from
 * the database on each resume, half a second later, so notes changed in AddNoteActivity show on
 * return.
 */
package com.zenreria.zdzq.activty

import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.NoteAdapter
import com.zenreria.zdzq.databinding.ActivityNoteBinding
import com.zenreria.zdzq.entity.NoteEntity
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import display.DimenUtils
import utils.UiUtils
import org.litepal.LitePal

class NoteActivity : AdActivity<ActivityNoteBinding>() {

    private lateinit var mAdapter1: NoteAdapter

    private var selectedPosition = -1
    /**
     * Which action handleSelection carries out once the ad closes; with -1 it does nothing.
     */
    private var pendingAction = -1 // 2 = SELECT, 3 = DELETE

    // 业务逻辑
    private fun handleSelection() {
        when (pendingAction) {
            // Passes the note's database id rather than the position, so the editor loads the
            // stored note.
            2/*SELECT*/ -> AddNoteActivity.startEdit(
                mContext,
                "笔记", mAdapter1.data[selectedPosition].id
            )

            3/*DELETE*/ -> deleteSelected()
        }
    }

    private fun deleteSelected() {
        // Removes the row from the database, then re-queries all notes instead of dropping the
        // single item from the adapter.
        mAdapter1.getItem(selectedPosition).delete()
        mAdapter1.setList(LitePal.findAll(NoteEntity::class.java))
        Toast.makeText(this, "删除数据成功~", Toast.LENGTH_SHORT).show()
    }

    // 事件处理
    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        pendingAction = 2
        selectedPosition = position
        showAd()
    }

    private fun onItemLongClicked(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ): Boolean {
        pendingAction = 3
        selectedPosition = position
        showAd()
        // Returning true marks the long press as handled.
        return true
    }

    private fun onAddClicked(v: View) {
        AddNoteActivity.start(mContext, "笔记")
    }

    private fun reloadNotes() {
        mAdapter1.setList(LitePal.findAll(NoteEntity::class.java))
    }

    // 基类实现
    override fun initView() {
        // 标题栏
        UiUtils.setupTopBar(binding.topBar, "记事本") { finish() }
        // 数据列表
        mAdapter1 = NoteAdapter().also {
            binding.rv2.adapter = it
            // Kept equal to the span count given to GridSpaceItemDecoration below, which spaces
            // items per column.
            UiUtils.setupGrid(binding.rv2, 2/*span count*/)
            binding.rv2.addItemDecoration(
                GridSpaceItemDecoration(
                    2/*span count*/,
                    DimenUtils.dp2px(mActivity, 10),
                    DimenUtils.dp2px(mActivity, 15)
                )
            )
            it.setOnItemClickListener(::onItemClicked)
            it.setOnItemLongClickListener(::onItemLongClicked)
            // Shown while the list is empty, including before the first reload.
            it.setEmptyView(R.layout.empty_ui)
        }
        // 添加按钮
        binding.btnAdd.setOnClickListener(::onAddClicked)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting runs handleSelection on the UI thread after onAdClosed has returned.
        binding.topBar.post(::handleSelection)
    }

    override fun onResume() {
        super.onResume()
        // 延迟500ms刷新笔记列表
        binding.rv2.postDelayed(::reloadNotes, 500L)
    }
}
