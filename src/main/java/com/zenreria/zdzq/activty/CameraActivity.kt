/*
 * Runs a camera screen that places a MagicCameraView2 preview in a container, restores the saved
 * aspect ratio, filter, lens and countdown, and saves one photo before closing. initView calls the
 * setup steps in a fixed order: initCamera opens the CacheStore and restores size and countdown,
 * initFilterList builds the filter strip, bindListeners wires the buttons, and setupCameraView
 * creates the preview after layout. Each choice the user makes is written straight to CacheStore
 * under its own key and read back on the next launch. The shutter stays locked while a capture is
 * pending, and the activity finishes once the image has been written.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CameraFilterAdapter
import com.zenreria.zdzq.databinding.ActivityCameraBinding
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import com.zero.magicshow.core.widget.MagicCameraView2
import toast.ToastUtils
import display.DimenUtils
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import utils.PhotoSaver
import utils.CacheStore
import filter.CameraFilter
import colors.ColorUtils

@SuppressLint("all")
class CameraActivity : AdActivity<ActivityCameraBinding>() {
    /**
     * Only 0, 2 and 3 are ever assigned; when restoring, any stored value other than 2 or 3 leaves
     * the inflated layout untouched.
     */
    private var cameraSize: Int = 0 //尺寸: 0:9:16; 2:3:4; 3:1:1
    private var cameraView: MagicCameraView2? = null
    /**
     * Name of the CacheStore file; the four key fields below all live in it.
     */
    private val spName = "sp_camear"
    private val keySize = "camera_size"
    private val keyIsBack = "camera_is_back"
    private val keyFilter = "camera_filter"
    private val keyCountDown = "camera_count_down"
    /**
     * 0 means capture at once; toggleCountdown only ever stores 0 or 3.
     */
    private var countdownSeconds: Int = 0
    /**
     * Created in initCamera, so initCamera must run before any other method reads or writes
     * settings.
     */
    private lateinit var spUtils: CacheStore
    private lateinit var filterAdapter: CameraFilterAdapter

    /**
     * Builds the horizontal filter strip, preselecting the stored position, where -1 means no
     * filter. noFilterIndicator is visible exactly when no filter is chosen.
     */
    private fun initFilterList() {
        val savedPosition = spUtils.getInt(keyFilter, -1)
        filterAdapter = CameraFilterAdapter(savedPosition)
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (filterAdapter.selectPosition(position)) {
                cameraView?.setFilter(filterAdapter.getItem(position))
                binding.noFilterIndicator.visibility = View.GONE
                spUtils.putInt(keyFilter, position)
            }
        }
        binding.filterList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.filterList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.filterList.adapter = filterAdapter
        // The indicator is hidden only if a filter was saved, for example position 4; with -1 it
        // keeps its inflated visibility.
        if (savedPosition != -1) binding.noFilterIndicator.visibility = View.GONE
        // Clears the selection, the live filter and the stored position together, so the next
        // launch also starts unfiltered.
        binding.noFilterButton.setOnClickListener {
            binding.noFilterIndicator.visibility = View.VISIBLE
            filterAdapter.selectPosition(-1)
            cameraView?.setFilter(CameraFilter.NONE)
            spUtils.putInt(keyFilter, -1)
        }
    }

    /**
     * Sets the preview to width:height, centred between the parent's top and bottom. The camera
     * gets the inverse ratio: 3:4 gives 4/3 ≈ 1.33 and 1:1 gives 1.0.
     */
    private fun setPreviewRatio(width: Int, height: Int, imageResId: Int) {
        cameraView?.setRatio(height.toFloat() / width)
        val layoutParams = binding.previewLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.dimensionRatio = "$width:$height"
        // A match-constraint height lets dimensionRatio decide the height.
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        binding.previewLayout.layoutParams = layoutParams
        binding.sizeButton.setImageResource(imageResId)
    }

    /**
     * Same steps as setPreviewRatio for 9:16 (camera ratio 16/9 ≈ 1.78), except the bottom
     * constraint is cleared.
     */
    private fun setPreview9x16() {
        cameraView?.setRatio(16 / 9f)
        val layoutParams = binding.previewLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Unsetting the bottom constraint pins the 9:16 preview to the top instead of centring it.
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.dimensionRatio = "9:16"
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        binding.previewLayout.layoutParams = layoutParams
        binding.sizeButton.setImageResource(R.mipmap.ic_camera_size1)
    }

    /**
     * Turns the flash off before switching lenses, or else just hides the more panel.
     */
    private fun toggleBackCamera() {
        if (binding.flashButton.isSelected) {
            binding.flashButton.performClick() // 调用闪光灯关闭逻辑
        } else {
            setControlsVisible(false)
        }
        val isBackCamera = cameraView?.switchCamera() ?: false
        // Stores the negation of switchCamera's result under keyIsBack; setupCameraView reads it
        // with a default of true.
        spUtils.putBoolean(keyIsBack, !isBackCamera)
    }

    private fun setControlsVisible(visible: Boolean) {
        binding.morePanel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toggleFlash() {
        setControlsVisible(false)
        // Asks the engine for the opposite of the button's current state and then follows the
        // returned value, so if the engine call does not succeed or there is no view yet, the
        // button shows off.
        val isOpen = cameraView?.cameraEngine2?.setFlash(!binding.flashButton.isSelected) ?: false
        binding.flashButton.isSelected = isOpen
        if (binding.flashButton.isSelected) {
            binding.flashButton.setImageResource(R.mipmap.ic_camera_flash)
        } else {
            binding.flashButton.setImageResource(R.mipmap.ic_camera_flash_f)
        }
    }

    private fun takePhoto() {
        setControlsVisible(false)
        // Stays unclickable until the take-photo listener in setupCameraView re-enables it after
        // saving.
        binding.shutterButton.isClickable = false
        if (countdownSeconds > 0) {
            // The countdown view captures when it finishes, through the listener set in
            // bindListeners.
            binding.countDownView.startCountdown(countdownSeconds)
        } else {
            cameraView?.cameraEngine2?.capture()
        }
    }

    /**
     * Switches between off and a 3-second countdown, updating the label and the stored value
     * together.
     */
    private fun toggleCountdown() {
        setControlsVisible(false)
        if (countdownSeconds == 0) {
            countdownSeconds = 3
            binding.countDownView.setSecond(countdownSeconds.toString())
        } else {
            countdownSeconds = 0
            binding.countDownView.setSecond("")
        }
        spUtils.putInt(keyCountDown, countdownSeconds)
    }

    /**
     * Shows a popup anchored to the size button with three choices, 9:16, 3:4 and 1:1, stored as
     * 0, 2 and 3.
     */
    private fun showSizeMenu() {
        setControlsVisible(false)
        QMUIPopups.quickAction(
            mContext,
            DimenUtils.dp2px(mContext, 60),
            DimenUtils.dp2px(mContext, 70)
        ).bgColor(Color.WHITE).borderColor(Color.WHITE).radius(DimenUtils.dp2px(mContext, 5))
            .borderColor(
                ColorUtils.primary(mContext)
            ).arrow(false).addAction(QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size1).onClick { action, _, _ ->
                    action.dismiss()
                    // Picking the size already in use does nothing, so the layout is not reset and
                    // nothing is written.
                    if (cameraSize != 0) {
                        cameraSize = 0
                        spUtils.putInt(keySize, cameraSize)
                        setPreview9x16()
                    }
            }).addAction(QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size2).onClick { action, _, _ ->
                action.dismiss()
                if (cameraSize != 2) {
                    cameraSize = 2
                    spUtils.putInt(keySize, cameraSize)
                    setPreviewRatio(3, 4, R.mipmap.ic_camera_size2)
                }
            }).addAction(QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size3).onClick { action, _, _ ->
                action.dismiss()
                if (cameraSize != 3) {
                    cameraSize = 3
                    spUtils.putInt(keySize, cameraSize)
                    setPreviewRatio(1, 1, R.mipmap.ic_camera_size3)
                }
            }).show(binding.sizeButton)
    }

    /**
     * Restores the size and countdown and installs tap-to-focus. A stored size of 0 makes no call,
     * so the preview keeps its inflated constraints.
     */
    private fun initCamera() {
        spUtils = CacheStore(mContext, spName)
        cameraSize = spUtils.getInt(keySize, cameraSize)
        when (cameraSize) {
            2 -> setPreviewRatio(3, 4, R.mipmap.ic_camera_size2)
            3 -> setPreviewRatio(1, 1, R.mipmap.ic_camera_size3)
        }
        countdownSeconds = spUtils.getInt(keyCountDown, countdownSeconds)
        // Only 3 shows a label, matching the only non-zero value toggleCountdown writes.
        if (countdownSeconds == 3) binding.countDownView.setSecond(countdownSeconds.toString())
        // On each touch-down the panel closes and, once the preview exists, a focus ring appears
        // at the tap point. The ring is hidden when the engine's focus callback runs.
        binding.cameraContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setControlsVisible(false)
                if (cameraView != null) {
                    binding.focusView.showFocus(event.x, event.y)
                    cameraView?.cameraEngine2?.focus(
                        binding.focusView.width,
                        binding.focusView.height,
                        event.x,
                        event.y
                    ) { binding.focusView.hideFocus() }
                }
            }
            // Returning false leaves the touch unconsumed, so the container's own handling still
            // runs.
            false
        }
    }

    private fun bindListeners() {
        binding.sizeButton.setOnClickListener { showSizeMenu() }
        binding.countDownButton.setOnClickListener { toggleCountdown() }
        // Fired when the countdown ends; this is the delayed path into capture.
        binding.countDownView.setListener { cameraView?.cameraEngine2?.capture() }
        binding.flashButton.setOnClickListener { toggleFlash() }
        binding.switchCameraButton.setOnClickListener { toggleBackCamera() }
        binding.backButton.setOnClickListener { handleBack() }
        binding.shutterButton.setOnClickListener { takePhoto() }
        // Flips the more panel between shown and hidden.
        binding.moreButton.setOnClickListener { setControlsVisible(binding.morePanel.visibility != View.VISIBLE) }
        binding.overlayToggle.setOnClickListener { binding.overlayView.visibility = if (binding.overlayView.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }

    /**
     * initCamera goes first because it creates spUtils. initFilterList creates filterAdapter,
     * which the init filter listener inside setupCameraView reads later.
     */
    override fun initView() {
        loadAd(binding.adContainer, binding.adContainer2)
        initCamera()
        initFilterList()
        bindListeners()
        setupCameraView()
    }

    fun setupCameraView() {
         // Posting waits until layout has run, so cameraContainer has real width and height.
         // removeAllViews keeps a repeated call from stacking previews.
         binding.previewLayout.post {
            binding.cameraContainer.removeAllViews()
            val view = MagicCameraView2(this)
            view.setZOrderOnTop(false)
            cameraView = view
            // Height over width of the container, e.g. 1080×1920 gives 1920/1080 ≈ 1.78; a 3:4 or
            // 1:1 choice later replaces it via setRatio.
            cameraView?.setRatio(binding.cameraContainer.height.toFloat() / binding.cameraContainer.width.toFloat())
            cameraView?.setIsBackCamera(spUtils.getBoolean(keyIsBack, true))
            // Reapplies the stored filter once the view reports it is ready for filters, using the
            // same adapter positions the list uses.
            view.setInitFilterListener{
                val savedPosition = spUtils.getInt(keyFilter, -1)
                if (savedPosition != -1) cameraView?.setFilter(filterAdapter.getItem(savedPosition))
            }
            // The UI work is wrapped in runOnUiThread so it runs on the main thread whatever
            // thread calls the listener. Saving runs between the two blocks on the caller's
            // thread.
            view.setTakePhotoListener { bitmap ->
                runOnUiThread {
                    binding.flashButton.isSelected = false
                    binding.flashButton.setImageResource(R.mipmap.ic_camera_flash_off)
                }
                PhotoSaver.saveBitmap(this, bitmap, App.getInstance().getImagePath())
                runOnUiThread {
                    binding.shutterButton.isClickable = true
                    if (countdownSeconds > 0) binding.countDownView.setSecond(countdownSeconds.toString())
                    ToastUtils.show("保存成功~")
                    // The screen closes after one saved photo, so the rest of this block only
                    // matters until finish takes effect.
                    finish()
                }
            }
            binding.cameraContainer.addView(view)

        }
    }

    override fun onDestroy() {
        // Turns the torch off if the button still shows it on, before the activity is torn down.
        if (binding.flashButton.isSelected) cameraView?.cameraEngine2?.setFlash(false)
        super.onDestroy()
    }

    override fun handleBack() {
        // Back first closes an open more panel; only a second press goes to the base handling.
        if (binding.morePanel.visibility == View.VISIBLE) setControlsVisible(false) else super.handleBack()
    }

}
