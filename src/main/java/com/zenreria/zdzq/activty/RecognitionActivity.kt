/*
 * Loads the picture named in the intent, shows it, and lists what ImageRecognizer reports for it.
 * The save button passes the picture path on to PsSaveActivity.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import com.zenreria.zdzq.adapter.RecognitionResultAdapter
import com.zenreria.zdzq.databinding.ActivityRecognitionBinding
import utils.PhotoData
import utils.UiUtils
import recognition.ImageRecognizer
import toast.ToastUtils
import utils.ActivityLauncher

/** Shows a picture with what the recognition service finds in it; save leads to PsSaveActivity. */
class RecognitionActivity : PsBaseActivity<ActivityRecognitionBinding>() {

    override fun initView() {
        // When checkPicturePath returns true, initView stops before any view is set up.
        if (checkPicturePath()) return
        UiUtils.setupTopBar(binding.topBar, intent.getStringExtra("Title") ?: "") { finish() }
        UiUtils.setupList(binding.list)
        val adapter = RecognitionResultAdapter()
        binding.list.adapter = adapter
        binding.btnSave.setOnClickListener { PsSaveActivity.launch(this, mPicture) }
        loadPicture({
            // The loaded bitmap goes into PhotoData.bitmap, the same slot that StickerActivity
            // fills before it opens PsSaveActivity.
            PhotoData.bitmap = it
            binding.ivPicture.setImageBitmap(it)
            adapter.setList(ImageRecognizer.recognize(it).getResult())
        }, {
            // A failed load shows a toast and closes the screen.
            ToastUtils.show("图片加载失败")
            finish()
        })
    }

    companion object {
        /**
         * The "Title" key matches the one initView reads.
         */
        fun start(context: Context, title: String, picture: String) = ActivityLauncher.startActivity(
            context, RecognitionActivity::class.java, "Title" to title, "Picture" to picture
        )
    }
}
