/*
 * Runs an incense-burning screen: it inflates one of four layouts for a saved model index and
 * keeps references to that layout's image views. The set and burn buttons first record a mode and
 * show an ad. When the ad closes, toggleMode either opens SetsxActivity, whose result index
 * rebuilds the layout, or switches burning on or off. While burning, the flame images are visible
 * and toggleIndicators reschedules itself to make the indicators blink. updateLayout must run
 * before burning starts, because toggleMode and toggleIndicators act only on the views it looked
 * up.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityShaoxBinding
import com.zenreria.zdzq.entity.XlModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.CacheStore

class ShaoxActivity : AdActivity<ActivityShaoxBinding>() {
    private lateinit var addPageLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays -1 until a button is pressed; toggleMode acts only on 1 and 2, so an ad closed before
     * any press does nothing.
     */
    private var selectedMode = -1
    /**
     * Records which indicator image is showing; toggleIndicators flips it.
     */
    private var isBlinkOn = false
    /**
     * While true, toggleIndicators keeps posting blinkTask again.
     */
    private var isBurning = false
    /**
     * These view fields are reassigned by each updateLayout that inflates a layout, and are null
     * before the first one.
     */
    private var xlImage: ImageView? = null
    private var indicatorOne: ImageView? = null
    private var indicatorTwo: ImageView? = null
    private var indicatorThree: ImageView? = null
    private var flameImage1: ImageView? = null
    private var flameImage2: ImageView? = null
    private var flameImage3: ImageView? = null
    /**
     * A single Runnable instance, so removeCallbacks in toggleMode cancels exactly the pending
     * blink.
     */
    private val blinkTask = Runnable { toggleIndicators() }

    override fun initView() {
        setupToolbar(binding.toolbarView)
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        binding.topBar.setTitle("烧香祈福")
        // Falls back to index 0 when nothing is stored. It is read once, so the reset button
        // restores this startup index, not one returned later by SetsxActivity.
        val mSxid = CacheStore(mContext, "xl")
            .getInt("xl", 0)
        updateLayout(mSxid)
        binding.setSxButton.setOnClickListener {
            selectedMode = 1
            showAd()
        }
        binding.burnButton.setOnClickListener {
            selectedMode = 2
            showAd()
        }
        binding.textButton.setOnClickListener {
            showInputDialog()
        }
        binding.resetButton.setOnClickListener {
            updateLayout(mSxid)
        }
        addPageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The returned extra is used as the list index; a missing extra or missing
                    // data gives 0.
                    updateLayout(result.data?.getIntExtra("isDataUpdated",0) ?: 0)
                }
            }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posted rather than run inside the ad callback, so toggleMode runs on a later turn of the
        // UI thread.
        binding.setSxButton.post { toggleMode(selectedMode) }
    }

    fun showInputDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(mContext)
        builder.setTitle("文字")
            .setPlaceholder("在此输入文字")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, index -> dialog.dismiss() }
            .addAction("确定") { dialog, index ->
                val text = builder.editText.text
                // Accepts 1 to 10 characters; otherwise it shows a toast and leaves the dialog
                // open, since dismiss is not called.
                if (TextUtils.isEmpty(text) || text.length > 10) {
                    Toast.makeText(mContext, "请填入文字",  Toast.LENGTH_SHORT).show()
                } else {
                    binding.customText.text = text
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * Swaps all three indicators between the sx_ic10 and sx_ic9 images on each call, flipping
     * isBlinkOn.
     */
    private fun toggleIndicators() {
        if (isBlinkOn){
            isBlinkOn=false
            indicatorOne?.setImageResource(R.mipmap.sx_ic10)
            indicatorTwo?.setImageResource(R.mipmap.sx_ic10)
            indicatorThree?.setImageResource(R.mipmap.sx_ic10)
        }else{
            indicatorOne?.setImageResource(R.mipmap.sx_ic9)
            indicatorTwo?.setImageResource(R.mipmap.sx_ic9)
            indicatorThree?.setImageResource(R.mipmap.sx_ic9)
            isBlinkOn=true
        }
        if(isBurning)
            // While burning, this reschedules itself every 400 ms, swapping the indicator images.
            // toggleMode removes the pending call before it toggles, so only one loop runs.
            binding.setSxButton.postDelayed(blinkTask,400)
    }
    /**
     * Mode 2 flips isBurning on each call. In both cases it then cancels any pending blink and
     * calls toggleIndicators once. On stopping, isBlinkOn is set false, so that call shows sx_ic9,
     * sets isBlinkOn true and does not reschedule.
     */
    private fun toggleMode(i: Int) {
        if (i == 1) {
            addPageLauncher.launch(Intent(mContext, SetsxActivity::class.java))
        } else if (i == 2) {
            isBurning = !isBurning
            if (isBurning) {
                binding.burnButton.text = "点击停止燃香"
                Toast.makeText(mContext, "开始烧香", Toast.LENGTH_SHORT).show()
                Glide.with(mContext)
                    .load(R.mipmap.yan)
                    .into(flameImage1!!)
                Glide.with(mContext)
                    .load(R.mipmap.yan)
                    .into(flameImage2!!)
                Glide.with(mContext)
                    .load(R.mipmap.yan)
                    .into(flameImage3!!)
                flameImage1?.visibility = View.VISIBLE
                flameImage2?.visibility = View.VISIBLE
                flameImage3?.visibility = View.VISIBLE
            } else {
                Toast.makeText(mContext, "停止烧香", Toast.LENGTH_SHORT).show()
                binding.burnButton.text = "点击点燃香"
                flameImage1?.visibility = View.INVISIBLE
                flameImage2?.visibility = View.INVISIBLE
                flameImage3?.visibility = View.INVISIBLE
                isBlinkOn=false
            }
            binding.setSxButton.removeCallbacks(blinkTask)
            toggleIndicators()
        }
    }
    /**
     * Looks up the model at the given index and inflates a layout by its type: type 0 uses
     * item_sx4, and types 1 to 3 use item_sx1 to item_sx3. Each branch replaces the content area
     * with the new layout.
     */
    private fun updateLayout(mSxid: Int) {
        val mSxlist = XlModel.getlist()
        val mSxitem: XlModel = mSxlist[mSxid]
        var view: View? = null
        when (mSxitem.type) {
            0 -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sx4, null)
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(view)
            }
            1 -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sx1, null)
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(view)
            }
            2 -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sx2, null)
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(view)
            }
            3 -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sx3, null)
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(view)
            }
        }
        // The views are rebound because the old ones were removed from the screen. With any other
        // type, no layout is inflated and the earlier references stay.
        if (view != null) {
            xlImage = view.findViewById(R.id.xl)
            indicatorOne = view.findViewById(R.id.sxd1)
            indicatorTwo = view.findViewById(R.id.sxd2)
            indicatorThree = view.findViewById(R.id.sxd3)
            flameImage1 = view.findViewById(R.id.sxy1)
            flameImage2 = view.findViewById(R.id.sxy2)
            flameImage3 = view.findViewById(R.id.sxy3)
        }
        xlImage!!.setImageResource(mSxitem.img)
    }
}
