/*
 * Previews PhotoData.bitmap and writes it to the app's save folder. While nothing is saved yet,
 * both the save and confirm buttons start saveImage. It asks for storage permission from a
 * background thread, saves, refreshes system media, then on the UI thread shows a toast, sets
 * RESULT_OK and closes. Once savedPath is set, confirm only returns RESULT_OK and save does
 * nothing. clickedView carries the button that started the save through to the UI-thread callback.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPsSaveBinding
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.PermissionRequester
import utils.PhotoData
import utils.PhotoSaver
import kotlin.concurrent.thread
import utils.ActivityLauncher

class PsSaveActivity : AdActivity<ActivityPsSaveBinding>() {

    /**
     * Null or empty means the bitmap has not been saved on this screen yet.
     */
    private var savedPath: String? = null
    /**
     * Lets the UI-thread callback know which button started the save; set back to null when the
     * save ends, whether it worked or not.
     */
    private var clickedView: View? = null

    // 事件处理
    private fun onCancelClicked(v: View) {
        finish()
    }

    private fun onConfirmClicked(v: View) {
        clickedView = v
        if (savedPath.isNullOrEmpty()) {
            saveImage()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onSaveClicked(v: View) {
        clickedView = v
        if (savedPath.isNullOrEmpty()) {
            saveImage()
        }
    }

    private fun saveImage() {
        thread {
            PermissionRequester.request(
                mActivity,
                "存储权限：用于文件保存",
                {
                    try {
                        // If this throws, savedPath keeps its earlier value, so a later tap tries
                        // the save again.
                        savedPath = PhotoSaver.saveBitmap(mActivity, PhotoData.bitmap, App.getInstance().getSavePath())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread { Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show(); clickedView = null }
                        return@request
                    }
                    // Reached only after a successful save, since the catch block returns.
                    MediaUtils.refreshSystemMedia(mContext, savedPath)
                    runOnUiThread {
                        // A save started from either button (qtv_save or btn_confirm) shows the
                        // toast, sets RESULT_OK and closes.
                        if (clickedView != null && (clickedView!!.id == R.id.qtv_save || clickedView!!.id == R.id.btn_confirm)) {
                            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        // Cleared after each save so a later save does not see the old view.
                        clickedView = null
                    }
                },
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }

    // 基类实现
    override fun initView() {
        binding.topBar.setTitle("保存")
        binding.topBar.addLeftBackImageButton().setOnClickListener(::onCancelClicked)
        // The preview and the saved file both come from the shared PhotoData.bitmap, which must be
        // set before this screen opens.
        binding.ivPicture.setImageBitmap(PhotoData.bitmap)
        binding.btnConfirm.setOnClickListener(::onConfirmClicked)
        binding.btnSave.setOnClickListener(::onSaveClicked)
        loadAd(binding.bannerView, binding.bannerView2)
    }

    companion object {
        fun launch(context: Context?, picture: String) {
            // With a null context nothing is launched.
            context?.let { ActivityLauncher.startActivity(it, PsSaveActivity::class.java, "Picture" to picture) }
        }
    }
}
