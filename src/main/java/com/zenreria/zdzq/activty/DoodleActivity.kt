/*
 * Lets the user colour in a template picture. The templates of the intent's "type" are read from
 * LitePal, and the one at "pos" is fetched as a bitmap by Glide and wrapped in a fresh
 * CustomDoodleView inside doodleContainer. Pen, eraser, colour and size controls drive that view,
 * while its DrawStateListener callbacks set isDrawn and isEdited, which decide whether saving is
 * allowed and whether a template switch needs confirming. Saving runs through a storage permission
 * request, the view's save(), its onSaved callback, a second permission request and SaveAction,
 * which writes the bitmap on a worker thread and then closes the screen.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.hzw.doodle.Doodle
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ModelAdapter
import com.zenreria.zdzq.adapter.ModelImageAdapter
import com.zenreria.zdzq.databinding.ActivityDoodleBinding
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.view.ColorPickerDialog
import com.zenreria.zdzq.view.CustomDoodleView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.uizkxq.ubbwsrtuc.suehcrkqku.R
import utils.ActivityLauncher
import utils.PermissionRequester
import utils.PhotoSaver
import kotlin.concurrent.thread
import org.litepal.LitePal

/**
 * The activity is also the DrawStateListener of each CustomDoodleView it creates, so the isDrawn
 * and isEdited flags always describe the view currently in doodleContainer.
 */
@SuppressLint("SetTextI18n")
class DoodleActivity : AdActivity<ActivityDoodleBinding>(), CustomDoodleView.DrawStateListener {

    /**
     * Null until the first template bitmap arrives from Glide, and replaced on every later load,
     * so every use of it goes through a safe call.
     */
    private var doodleView: CustomDoodleView? = null

    /**
     * Built lazily on the first tap of the template button and reused on later taps.
     */
    private var modelDialog: BottomSheetDialog? = null

    /**
     * 简单的模板的容器
     */
    private lateinit var modelGridAdapter: ModelImageAdapter

    /**
     * 当前选中的模板的索引
     */
    private var currentIndex: Int = 0

    /**
     * 待切换的模板的索引
     */
    private var pendingIndex: Int = -1

    /**
     * Selects the branch in loadImage and gates onModelClick; it starts true and initView sets it
     * true again.
     */
    private var hasPendingSelection = true

    /**
     * 是否已经绘制
     */
    private var isDrawn = false

    /**
     * Only read, through a safe call, in the second branch of loadImage.
     */
    private var modelAdapter: ModelAdapter? = null

    /**
     * 是否已经编辑过
     */
    private var isEdited = false

    /**
     * 当前的画笔颜色
     */
    private var penColor = Color.BLACK

    // 模板列表
    private var images = mutableListOf<Images>()

    /**
     * Glide loads asynchronously, so the pen and eraser handlers are wired while doodleView may
     * still be null and must tolerate that.
     */
    override fun initView() {
        with(binding) {
            ivBack.setOnClickListener { finish() }
            ivSave.setOnClickListener { onSaveClick() }
            hasPendingSelection = true

            //初始化当前的选中的下标 默认-1
            currentIndex = intent.getIntExtra("pos", -1)
            val type = intent.getStringExtra("type")
            images.addAll(LitePal.where("type = ?", type).find(Images::class.java))
            Log.d("asdsadas", images.size.toString())
            //显示模板按钮
            binding.ivModel.visibility = View.VISIBLE
            // Without a template at pos (-1, or a type with none) nothing loads until one is picked.
            if (currentIndex in images.indices) switchImage(false)
            initPenControls()
            //模板按钮点击事件
            binding.ivModel.setOnClickListener(::onModelClick)

            initEraserControls()
            //初始化广告view
            loadAd(binding.bannerView, binding.bannerContainer)
        }
    }

    /**
     * Sets the checked item in the template adapter, then loads images[currentIndex]; the caller
     * must already have set currentIndex to a valid index.
     */
    private fun loadImage() {
        //修改当前选中位置
        if (hasPendingSelection) {
            // modelGridAdapter only exists after the template dialog has been opened once; before
            // that the check mark is set by showModelDialog when it builds the adapter.
            if (::modelGridAdapter.isInitialized) modelGridAdapter.setCheckPosition(currentIndex)
            // Both branches load images[currentIndex]; they differ only in which adapter marks it
            // checked.
            Glide.with(this).asBitmap().load(images[currentIndex].url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        // Each finished load builds a new doodle view that replaces the old one,
                        // so strokes on the previous template are dropped.
                        initDoodleView(resource)
                    }
                })
        } else {
            modelAdapter?.setCheckPosition(currentIndex)
            Glide.with(this).asBitmap().load(images[currentIndex].url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        initDoodleView(resource)
                    }
                })
        }
    }

    private fun onSaveClick() {
        // -1 is the intent default, meaning the screen was opened without a chosen template.
        if (currentIndex == -1) {
            showTip(binding.ivBack, "请先选择模板！")
            return
        } else {
            // Both flags come from CustomDoodleView callbacks, so a template that was never
            // touched cannot be saved. Once permission is granted, save() leads to the onSaved
            // callback in initDoodleView.
            if (isEdited || isDrawn) {
                //申请存储权限
                PermissionRequester.request(
                    mActivity,
                    "是否授权存储权限，用于文件保存",
                    { doodleView?.save() },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                showTip(binding.doodleContainer, "您还未开始绘制！")
            }
        }
    }

    /**
     * 点击保存
     */
    class SaveAction(val activity: DoodleActivity, val bitmap: Bitmap?) : Runnable {
        override fun run() {
            // showLoading runs on the thread that invokes this Runnable. Only the file write moves
            // to the worker thread, and every later UI call is posted back with runOnUiThread.
            activity.showLoading("正在保存...")
            thread {
                try {
                    PhotoSaver.saveBitmap(
                        activity.mContext,
                        bitmap,
                        App.getInstance().getSavePath()
                    )
                    activity.runOnUiThread { showSaveSuccess(activity) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread {
                        activity.hideLoading()
                        activity.showFailTip(activity.binding.ivBack, "保存失败！")
                    }
                }
            }
        }

        /**
         * Closing the activity after a successful save ends the editing session.
         */
        fun showSaveSuccess(activity: DoodleActivity) {
            activity.hideLoading()
            Toast.makeText(activity, "保存成功~", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }

    /**
     * 点击切换模板按钮
     * @param v View
     */
    private fun onModelClick(v: View) {
        // No code here clears hasPendingSelection, so each tap opens the dialog.
        if (hasPendingSelection) {
            showModelDialog()
        }
    }

    /**
     * 弹出切换模板的Dialog
     */
    private fun showModelDialog() {
        // The grid adapter wraps the same images list the activity holds, so a reused dialog shows
        // the same templates.
        if (modelDialog == null) {
            modelDialog = BottomSheetDialog(this, R.style.CustomDialog)
            modelDialog!!.setContentView(R.layout.dialog_model)
            modelDialog!!.setDismissWithAnimation(true)
            val btnClose =
                modelDialog!!.findViewById<QMUIAlphaImageButton>(R.id.qib_close)
            btnClose?.setOnClickListener {
                //关闭
                modelDialog!!.cancel()
            }
            modelGridAdapter = ModelImageAdapter(
                images
            )
            modelGridAdapter.setOnItemClickListener { _, _, position ->
                onModelItemClick(position)
            }
            val recyclerView =
                modelDialog!!.findViewById<RecyclerView>(R.id.recycler_model)
            if (recyclerView != null) {
                // Templates are laid out three per row.
                recyclerView.layoutManager = GridLayoutManager(this, 3)
                recyclerView.adapter = modelGridAdapter
                (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            }
            // Marks the template currently on screen, so the check mark is right the first time
            // the dialog appears.
            modelGridAdapter.setCheckPosition(currentIndex)
        }
        // A second tap while the sheet is already showing does nothing.
        if (modelDialog != null && !modelDialog!!.isShowing) {
            modelDialog!!.show()
        }
    }

    /**
     * Tapping the template that is already checked leaves the dialog open and changes nothing. Any
     * other tap closes the dialog first. A clean canvas switches at once; otherwise the choice
     * waits in pendingIndex until the user confirms in switchImage.
     */
    private fun onModelItemClick(position: Int) {
        //先判断点击的 position 是否是当前选中 position,如果是就不处理
        if (modelGridAdapter.getCheckPosition() != position) {
            modelDialog!!.cancel()
            //如果没有修改过 判断有没有画
            if (!isDrawn && !isEdited) {
                currentIndex = position
                //没有修改过直接切换
                loadImage()
            } else {
                //如果修改过先弹窗提示
                pendingIndex = position
                switchImage(true)
            }
        }
    }

    /**
     * 初始化涂鸦View
     */
    private fun initDoodleView(bitmap: Bitmap) {
        // Emptying the container first keeps exactly one doodle view on screen after repeated
        // loads.
        binding.doodleContainer.removeAllViews()
        doodleView = CustomDoodleView(this, bitmap, object : DoodleListener {
            // Each new view starts with the brush in edit mode at size 10. It reuses penColor, so
            // a colour picked earlier survives a template switch.
            override fun onReady(doodle: Doodle?) {
                //初始化画笔
                println("onReady")
                doodleView?.setPen(DoodlePen.BRUSH)
                doodleView?.setEditMode(true)
                doodleView?.setShape(DoodleShape.HAND_WRITE)
                doodleView?.setSize(10f)
                doodleView?.setColor(DoodleColor(penColor))
            }

            override fun onSaved(
                doodle: Doodle?,
                doodleBitmap: Bitmap?,
                callback: Runnable?
            ) {
                // Reached after doodleView.save(). The rendered bitmap is passed to SaveAction
                // behind a second storage permission request.
                println("onSaved")
                //保存图片
                PermissionRequester.request(
                    mActivity,
                    "存储权限，用于保存图片",
                    SaveAction(this@DoodleActivity, doodleBitmap),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        })
        // Registers for the edit, drawing and tools-visibility callbacks that drive isEdited,
        // isDrawn and the toolbar.
        doodleView!!.setListener(this)
        binding.doodleContainer.addView(doodleView)
    }

    private fun initPenControls() {
        //初始化画笔
        with(binding) {
            //画笔
            ivPen.setOnClickListener {
                // The same no-template guard as onSaveClick, so the tools cannot be toggled before
                // a template is chosen.
                if (currentIndex == -1) {
                    showTip(ivBack, "请先选择模板！")
                    return@setOnClickListener
                }
                ivPen.isSelected = !ivPen.isSelected
                if (ivPen.isSelected) {
                    // Switching the eraser off through performClick runs its off branch first,
                    // which turns edit mode on and hides its panel. The pen branch then turns edit
                    // mode off, so this call must stay before setEditMode(false).
                    if (ivEraser.isSelected) {
                        ivEraser.performClick()
                    }
                    doodleView?.setPen(DoodlePen.BRUSH)
                    // The seek bar is offset by 10: progress 0 gives size 10, and progress 25
                    // gives 35.
                    doodleView?.setSize(sbPenSize.progress + 10f)
                    doodleView?.setEditMode(false)
                    penSizeLayout.visibility = View.VISIBLE
                    ivPen.setColorFilter(
                        ContextCompat.getColor(
                            this@DoodleActivity,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    // With the pen off and the eraser not selected, the view goes back to edit
                    // mode and neither tool is active.
                    doodleView?.setEditMode(true)
                    penSizeLayout.visibility = View.GONE
                    // A colour of 0 is fully transparent, so the button loses its highlight tint.
                    ivPen.setColorFilter(0)
                }
            }

            //画笔颜色
            colorView.setOnClickListener {
                // The picker opens at the current penColor. The chosen colour is kept in penColor
                // so later doodle views pick it up in onReady.
                ColorPickerDialog()
                    .setColor(penColor)
                    .setOnColorSelectedListener { color: Int ->
                        penColor = color
                        colorView.setBackgroundColor(color)
                        doodleView?.setColor(DoodleColor(penColor))
                    }
                    .show(supportFragmentManager, "pickerColor")
            }

            //画笔粗细
            sbPenSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    tvPenSize.text = (progress + 10).toString()
                    // The pen and eraser bars both set the same doodle size, so whichever moved
                    // last wins. Each bar's panel is visible only while its tool is selected.
                    doodleView?.setSize(progress + 10f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    private fun initEraserControls() {
        //初始化橡皮擦
        with(binding) {
            //橡皮擦
            ivEraser.setOnClickListener {
                // The same no-template guard as the pen button.
                if (currentIndex == -1) {
                    showTip(ivEraser, "请先选择模板！")
                    return@setOnClickListener
                }
                ivEraser.isSelected = !ivEraser.isSelected
                if (ivEraser.isSelected) {
                    // The mirror of the pen handler: the pen is switched off before the eraser
                    // turns edit mode off, so edit mode ends up off.
                    if (ivPen.isSelected) {
                        ivPen.performClick()
                    }
                    doodleView?.setPen(DoodlePen.ERASER)
                    doodleView?.setEditMode(false)
                    doodleView?.setShape(DoodleShape.HAND_WRITE)
                    // The eraser width uses the same +10 offset as the pen, taken from its own
                    // bar.
                    doodleView?.setSize(sbEraserSize.progress + 10f)
                    eraserSizeLayout.visibility = View.VISIBLE
                    ivEraser.setColorFilter(
                        ContextCompat.getColor(
                            this@DoodleActivity,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    doodleView?.setEditMode(true)
                    eraserSizeLayout.visibility = View.GONE
                    ivEraser.setColorFilter(0)
                }
            }


            //橡皮擦粗细
            sbEraserSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    tvEraserSize.text = (progress + 10).toString()
                    doodleView?.setSize(progress + 10f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /**
     * With isPending true, cancelling keeps the current template and strokes, and only confirming
     * moves to pendingIndex.
     */
    private fun switchImage(isPending: Boolean) {
        if (isPending) {
            //如果有正在编辑的就弹窗提示
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("当前有正在编辑的，是否确定切换？")
                .addAction(
                    "取消"
                ) { dialog: QMUIDialog, index: Int -> dialog.dismiss() }
                .addAction(
                    "确定"
                ) { dialog: QMUIDialog, index: Int ->
                    dialog.dismiss()
                    // Both flags are cleared before the new load, so the new template counts as
                    // untouched for saving and for the next switch.
                    currentIndex = pendingIndex
                    //重置一下状态
                    isDrawn = false
                    isEdited = false
                    loadImage()
                }.show()
        } else {
            //没有修改过直接切换
            loadImage()
        }
    }

    /**
     * 涂鸦区域编辑状态变化
     *
     * @param canEdit
     */
    override fun onEditChanged(canEdit: Boolean) {
        // Feeds onSaveClick and onModelItemClick, which treat an edited canvas like a drawn one.
        isEdited = canEdit
    }

    /**
     * 涂鸦区域显示状态变化
     *
     * @param show
     */
    override fun onToolsVisibilityChanged(show: Boolean) {
        // show true hides the toolbar and false restores it. ivBack's visibility serves as the
        // record of the current state, so repeated callbacks with the same value change nothing.
        with(binding) {
            if (show) {
                if (ivBack.visibility != View.GONE) {
                    setToolsVisibility(View.GONE)
                }
            } else {
                if (ivBack.visibility != View.VISIBLE) {
                    setToolsVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun setToolsVisibility(visibility: Int) {
        with(binding) {
            ivBack.visibility = visibility
            ivSave.visibility = visibility
            toolsLayout.visibility = visibility
            // When the toolbar is restored, only the size panel of the selected tool comes back.
            // For example, with only the pen selected, the eraser panel stays hidden.
            if (visibility == View.VISIBLE) {
                if (ivPen.isSelected) {
                    penSizeLayout.visibility = visibility
                }
                if (ivEraser.isSelected) {
                    eraserSizeLayout.visibility = visibility
                }
            } else {
                penSizeLayout.visibility = visibility
                eraserSizeLayout.visibility = visibility
            }
        }
    }

    /**
     * 是否有涂鸦操作
     *
     * @param isDrawing
     */
    override fun onDrawingChanged(isDrawing: Boolean) {
        // Feeds onSaveClick and onModelItemClick together with isEdited.
        isDrawn = isDrawing
    }

    companion object {
        /**
         * A null context starts nothing. "type" and "pos" are the extras initView reads.
         */
        fun start(context: Context?, type: String, pos: Int) {
            if (context != null) {
                ActivityLauncher.startActivity(
                    context,
                    DoodleActivity::class.java,
                    "type" to type,
                    "pos" to pos
                )
            }
        }
    }
}
