/*
 * Lets the user edit the list of options stored under one title, one option per line. On start it
 * reads the title from the launching intent and joins every stored ZhutiContent row with that
 * title into the text box, with a newline after each row. Saving checks the text, deletes all rows
 * for the title, writes one row per non-empty line stamped with a shared timestamp, then closes.
 * launch packs the title and flags into the intent extras.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.view.View
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityEditZhutiBinding
import com.zenreria.zdzq.entity.ZhutiContent
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.ActivityLauncher
import org.litepal.LitePal

class EditZhutiActivity : AdActivity<ActivityEditZhutiBinding>() {

    /**
     * Filled from the "title" extra in initView; every query and every save is keyed on it.
     */
    private var zhutiTitle = ""
    private var fromIntent = false

    // 事件处理
    private fun onCloseClicked(v: View) {
        finish()
    }

    private fun onSaveClicked(v: View) {
        saveContent()
    }

    // 业务逻辑
    private fun loadContent() {
        // Example: rows "a" and "b" give "a\nb\n", so the loaded text always ends with a newline.
        val totalContent = LitePal.where("title = ?", zhutiTitle)
            .find(ZhutiContent::class.java)
            .fold("") { acc, item -> "$acc${item.content}\n" }
        binding.etContent.setText(totalContent)
    }

    private fun saveContent() {
        // Trimming drops the trailing newline that loadContent adds, so saving unchanged text
        // gives the same lines back.
        val input = binding.etContent.text.toString().trim()
        if (input.isEmpty()) {
            showWarning(binding.topBar, "请输入内容选项")
            return
        }
        // Blank lines still count here: "a\n\nb" splits into three parts and passes the check,
        // though only two rows are written.
        val contents = input.split("\n")
        if (contents.size < 2) {
            showWarning(binding.topBar, "内容选项不能少于2个")
            return
        }
        // One timestamp for the whole save, so every row written below carries the same ztSysId.
        val now = System.currentTimeMillis()
        // Old rows go first so a save replaces the set instead of appending to it.
        LitePal.deleteAll(ZhutiContent::class.java, "title = ?", zhutiTitle)
        contents.forEach {
            if (it.isNotEmpty()) {
                ZhutiContent().apply {
                    this.content = it
                    this.ztSysId = now
                    this.title = zhutiTitle
                    save()
                }
            }
        }
        showSuccess(binding.topBar, "保存成功")
        finish()
    }

    // 基类实现
    override fun initView() {
        binding.topBar.addLeftBackImageButton().setOnClickListener(::onCloseClicked)
        binding.topBar.setTitle("编辑选项")
        binding.btnSave.setOnClickListener(::onSaveClicked)
        // toString on a missing extra gives the text "null", which is then used as the title.
        zhutiTitle = intent.getStringExtra("title").toString()
        // Must run after zhutiTitle is set, since the query filters on it.
        loadContent()
        fromIntent = intent.getBooleanExtra("isintnt", false)
        loadAd(binding.bannerView, findViewById(R.id.bannerView2))
    }

    companion object {
        fun launch(context: Context, title: String, fromIntent: Boolean) {
            ActivityLauncher.startActivity(context, EditZhutiActivity::class.java,
                "title" to title,
                "isEdit" to true,
                "isintnt" to fromIntent
            )
        }
    }
}
