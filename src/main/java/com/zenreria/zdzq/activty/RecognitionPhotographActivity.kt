/*
 * Runs a camera screen that starts a live preview, saves a tapped shot to a file and opens
 * RecognitionActivity on it, or opens RecognitionActivity on a picture picked from the album. The
 * preview is built by initCamera only after the camera and storage permissions are granted. Until
 * then cameraView is null, so the flash, capture and focus handlers all reach the camera engine
 * through safe calls. A horizontal carousel keeps a selection that follows the item two positions
 * after the first visible one, whether the user taps an item or scrolls.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.PhotographAdapter
import com.zenreria.zdzq.databinding.ActivityRecognitionPhotographBinding
import com.zero.magicshow.core.widget.MagicCameraView2
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.PermissionRequester
import utils.PhotoSaver
import kotlin.concurrent.thread

class RecognitionPhotographActivity : AdActivity<ActivityRecognitionPhotographBinding>() {
    /**
     * Set inside the block posted by initCamera, so it stays null if the permission callback never
     * runs.
     */
    private var cameraView: MagicCameraView2? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initCamera() {
        // Only ACTION_DOWN starts a focus, shown at the touch point and hidden by the callback
        // passed to focus; returning false leaves the touch unconsumed.
        binding.cameraContainer.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_DOWN && cameraView != null) {
                binding.focusView.showFocus(ev.x, ev.y)
                cameraView?.cameraEngine2?.focus(binding.focusView.width, binding.focusView.height, ev.x, ev.y) {
                    binding.focusView.hideFocus()
                }
            }
            false
        }
        // Posted to the container's queue, so the preview is built after initView returns;
        // removeAllViews drops any earlier preview before the new one is added.
        binding.cameraContainer.post {
            binding.cameraContainer.removeAllViews()
            cameraView = MagicCameraView2(mContext).apply {
                setZOrderOnTop(false)
                // 1.3333334 is 4 divided by 3, a 4:3 preview.
                setRatio(1.3333334f)
                // Resets the flash button to off, then saves the bitmap on a worker thread. It
                // returns to the UI thread to re-enable the capture button that was disabled on
                // tap, and to open RecognitionActivity with the saved path.
                setTakePhotoListener {
                    binding.flashButton.isSelected = false
                    binding.flashButton.setImageResource(R.mipmap.ic_photograph_flash_f)
                    thread {
                        val filePath = PhotoSaver.saveBitmap(
                            this@RecognitionPhotographActivity.mContext,
                            it,
                            App.getInstance().getImagePath()
                        )
                        runOnUiThread {
                            binding.takePhotoButton.isClickable = true
                            RecognitionActivity.start(this@RecognitionPhotographActivity, "拍照识别", filePath)
                        }
                    }
                }
            }
            binding.cameraContainer.addView(cameraView)
        }
    }

    override fun initView() {
        binding.flashButton.setOnClickListener { v ->
            binding.flashButton.isSelected = cameraView != null && cameraView?.cameraEngine2?.setFlash(!binding.flashButton.isSelected) == true
            binding.flashButton.setImageResource(if (binding.flashButton.isSelected) R.mipmap.ic_photograph_flash else R.mipmap.ic_photograph_flash_f)
        }

        binding.flashOffButton.setOnClickListener { v ->
            binding.flashButton.isSelected = false
            binding.flashButton.setImageResource(R.mipmap.ic_photograph_flash_f)
            cameraView?.cameraEngine2?.setFlash(false)
        }

        // Disabled until the take-photo listener re-enables it, so repeated taps cannot start
        // overlapping captures.
        binding.takePhotoButton.setOnClickListener { v ->
            binding.takePhotoButton.isClickable = false
            cameraView?.cameraEngine2?.capture()
        }

        binding.backButton.setOnClickListener { v ->
            finish()
        }

        // Registered during initView, before the activity is started, as the Activity Result API
        // requires; a cancelled pick does nothing.
        val pickerPicture =
            registerForActivityResult(MediaPickerContract()) {
                if (it.isPicker) {
                    RecognitionActivity.start(mContext, "拍照识别", it.firstPath)
                }
            }
        binding.albumButton.setOnClickListener { v ->
            PermissionRequester.request(
                mContext,
                "选择图片，用于识别",
                { pickerPicture.launch(MediaPickerParameter().image()) },
                "android.permission.READ_MEDIA_IMAGES"
            )
        }
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PhotographAdapter()
        // Taps on the first two and last two positions are ignored. For example, with 10 items,
        // positions 2 to 7 count; tapping 7 while item 3 is first visible gives 5, which is not
        // below 3, so the list scrolls to 9.
        adapter.setOnItemClickListener { _, _, position ->
            if (position in 2..adapter.itemCount - 3) {
                if (adapter.selectPosition(position)) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if ((position - 2) < firstVisibleItemPosition) {
                        binding.recyclerView.scrollToPosition(position - 2)
                    } else {
                        binding.recyclerView.scrollToPosition(position + 2)
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the item two past the first visible one is selected,
                    // the same offset the tap handler scrolls by.
                    adapter.selectPosition(layoutManager.findFirstVisibleItemPosition() + 2)
                }
            }
        })
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)

        loadAd(binding.bannerContainer, findViewById<ViewGroup>(R.id.bannerView2))

        // The camera is set up only in this callback, after both permissions are granted.
        PermissionRequester.request(
            mContext,
            "申请相机和存储权限，进行识别和保存识别文件",
            {
                initCamera()
            },
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns the flash off as the screen is destroyed, if a camera was built.
        cameraView?.cameraEngine2?.setFlash(false)
    }
}
