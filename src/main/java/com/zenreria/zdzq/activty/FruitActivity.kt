/*
 * Searches SgModel records by title as the user types, and opens the chosen one in
 * ArticleDetailActivity after an ad. Each text change runs a LIKE query capped at 100 rows and
 * replaces the adapter list. A click only records the position and pending action and calls
 * showAd; the navigation happens in onAdClosed, so both fields must be set before showAd.
 */
package com.zenreria.zdzq.activty

import android.text.Editable
import android.text.TextWatcher
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.Tab1Adapter3
import com.zenreria.zdzq.databinding.ActivityManHuaBinding
import com.zenreria.zdzq.entity.SgModel
import utils.UiUtils
import org.litepal.LitePal

class FruitActivity : AdActivity<ActivityManHuaBinding>() {

    /**
     * Index into the adapter's current list, read back in onAdClosed.
     */
    private var selectedPosition = -1
    private var pendingAction = -1 // 2: SELECT
    private lateinit var mAdapter2: Tab1Adapter3

    override fun initView() {
        // 标题栏
        UiUtils.setupTopBar(binding.topBar, "搜索") { finish() }
        // 列表
        mAdapter2 = Tab1Adapter3().apply {
            binding.rv.adapter = this
            UiUtils.setupList(binding.rv)
            setOnItemClickListener { _, _, position ->
                pendingAction = 2
                selectedPosition = position
                showAd()
            }
        }
        // 搜索文本变化
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterList(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Only action 2 is handled; while it is still -1 (no click yet), closing an ad does
        // nothing.
        when (pendingAction) {
            // 选择
            2 -> ArticleDetailActivity.launch(
                mActivity,
                mAdapter2.getItem(selectedPosition).title,
                mAdapter2.getItem(selectedPosition).content
            )
        }
    }

    fun filterList(type: String) {
        // Wrapping the input in % matches titles containing it anywhere; empty input matches every
        // title up to the 100-row limit.
        val data = LitePal.where(" title like ?", "%$type%").limit(100).find(SgModel::class.java)
        mAdapter2.setList(data)
    }
}
