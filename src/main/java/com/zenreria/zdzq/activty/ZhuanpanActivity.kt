/*
 * Builds a spinning wheel from stored ZhutiContent rows and shows the drawn entry in a dialog.
 * initView wires the toolbar, the edit and back buttons, and the start button, then requests a
 * banner ad. The wheel's entries come from a LitePal query on the same title string that the edit
 * button passes to EditZhutiActivity. Each spin reports back through a ResultCallback that holds
 * this activity.
 */
package com.zenreria.zdzq.activty

import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityZhuanpanBinding
import com.zenreria.zdzq.entity.ZhutiContent
import dialog.DialogUtils
import org.litepal.LitePal
import wheel.SpinCallback

//真心话/大冒险
class ZhuanpanActivity : AdActivity<ActivityZhuanpanBinding>() {
    override fun initView() {
        binding.topBar.setTitle("真心话/大冒险")
        binding.btnEdit.setOnClickListener {
            // Opens the editor for the same title this screen queries, then closes this screen.
            EditZhutiActivity.launch(mContext, "真心话", true)
            finish()
        }
        binding.btnBack.setOnClickListener { finish() }
        val contents =
            LitePal.where("title = ?", "真心话").find(ZhutiContent::class.java)
        val names = ArrayList<String?>()
        for (datum in contents) {
            // Names are added in query order, so a wheel index maps back to the row at that index
            // in contents.
            names.add(datum.content.trim())
        }
        // The slot count and the name list come from one query, so their sizes agree; with no
        // stored rows the wheel gets zero slots and an empty list.
        binding.wheel.setData(contents.size, names)
        binding.btnStart.setOnClickListener {
            binding.wheel.startRotate(7,
                ResultCallback(this@ZhuanpanActivity))
        }
        loadAd(binding.bannerView, binding.adContainer)
    }

    /**
     * Handles spin events for this screen: nothing happens on start, and the result name is shown
     * in a dialog.
     */
    private class ResultCallback : SpinCallback {
        private val activity: ZhuanpanActivity?

        constructor(activity: ZhuanpanActivity?) {
            this.activity = activity
        }

        override fun onStart() {
        }

        // Shows the drawn item unless the screen is already closing
        override fun onResult(index: Int, name: String) {
            if (activity!!.mActivity.isFinishing) return
            DialogUtils.show(activity.mContext, "真心话/大冒险", name)
        }
    }
}
