/*
 * Runs a shake animation that ends by showing one randomly chosen entry from a stored list, or
 * opens an editing screen. Both buttons first call showAd and only act in onAdClosed, with mode
 * recording which button was pressed. The entries are reloaded on every onResume from CacheStore
 * under key "cq", falling back to a string resource, and split on "。". The animator and the
 * main-thread handler are built once in initView, and onDestroy tears them down.
 */
package com.zenreria.zdzq.activty

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityChouQianBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.CacheStore
import utils.StringSplitter
import utils.ActivityLauncher
import java.util.Random

class ChouQianActivity : AdActivity<ActivityChouQianBinding>() {

    lateinit var sp : CacheStore
    private lateinit var mHandler: Handler
    lateinit var datas : ArrayList<String>

    /**
     * Stays -1 until a button is pressed, so an ad closed before any choice matches neither branch
     * in onAdClosed and does nothing.
     */
    private var mode = -1 // 摇一摇:0,编辑签词:1
    
    lateinit var shakeAnimation: ObjectAnimator

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up a list changed while this screen was in the
        // background.
        binding.shakeButton.post {
            loadDatas()
        }

    }

    override fun onAdClosed() {
        super.onAdClosed()

        
        binding.shakeButton.post {
            when (mode) {
                0 -> {
                    shakeAnimation.start()
                    // The animator repeats forever, so this delayed call is what stops it, after
                    // 500 ms, which is half of one 1000 ms cycle.
                    mHandler.postDelayed({
                        onShakeStop()
                    }, 500)
                }
                1 -> ActivityLauncher.startActivity(this, EditcqActivity::class.java)
            }
        }
     

    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending onShakeStop so it cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        if (shakeAnimation.isRunning) {
            shakeAnimation.cancel()
        }
    }

    override fun initView() {
        binding.topBar.setTitle("抽签决定")
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            onBackClick(it)
        }


        binding.shakeButton.setOnClickListener {
            onFirstOptionClick(it)
        }

        binding.editButton.setOnClickListener {
            onSecondOptionClick(it)
        }

        
        
        sp = CacheStore(App.getContext(),"cq")
        
        initShake()
    }

    private fun onSecondOptionClick(view: View) {
        mode = 1
        showAd()
    }

    private fun onFirstOptionClick(view: View) {
        mode = 0

        showAd()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShakeStop() {
        // The animation is paused rather than cancelled, so the view keeps whatever offset it had
        // reached.
        shakeAnimation.pause()
        showRandomDatas()
    }

    private fun initShake() {

        // 设置目标对象和属性名
        shakeAnimation = ObjectAnimator.ofFloat(binding.shakeView, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        shakeAnimation.setDuration(1000)

        shakeAnimation.setRepeatCount(ValueAnimator.INFINITE)
        shakeAnimation.setRepeatMode(ValueAnimator.RESTART)
        mHandler = Handler(Looper.getMainLooper())
    }
    

    private fun loadDatas() {
        datas = StringSplitter.getsplit(sp.getString("cq", resources.getString(R.string.cq)), "。")
    }

    private fun showRandomDatas() {
        // This needs at least one entry, because Random.nextInt(0) throws
        // IllegalArgumentException.
        val res = datas[Random().nextInt(datas.size)]
        QMUIDialog.MessageDialogBuilder(mContext)
            .setTitle("签词")
            .setMessage(res)
            .addAction("确定") { dialog, _ -> onDialogConfirm(dialog) }
            .show()
    }

    private fun onDialogConfirm(dialog: QMUIDialog) {
        dialog.dismiss()
    }


}
