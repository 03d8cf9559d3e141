/*
 * Shows the picture from the intent and lets the user place draggable sticker views over it,
 * chosen from four sets through a type list. On save it draws every placed sticker onto a copy of
 * the bitmap, converting view positions into picture pixels. It then stores the copy in PhotoData
 * and opens PsSaveActivity.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.adapter.StickerAdapter
import com.zenreria.zdzq.adapter.StickerTypeAdapter
import com.zenreria.zdzq.databinding.ActivityStickerBinding
import com.zenreria.zdzq.entity.StickerModel
import utils.PhotoData
import utils.UiUtils
import toast.ToastUtils
import utils.ActivityLauncher

/** 水果贴纸: places stickers of four kinds on a picture, drags them, and saves the result. */
class StickerActivity : PsBaseActivity<ActivityStickerBinding>() {

    /**
     * Indexed by the type list's position, so that list's positions must stay within 0 to 3.
     */
    private val stickerSets = listOf(
        StickerModel.stickerModel1, StickerModel.stickerModel2, StickerModel.stickerModel3, StickerModel.stickerModel4
    )
    private var currentSet = stickerSets[0]
    private var picture: Bitmap? = null

    override fun initView() {
        if (checkPicturePath()) return
        UiUtils.setupTopBar(binding.topBar, "水果贴纸") { finish() }
        // 贴纸分类
        val typeAdapter = StickerTypeAdapter()
        val stickerAdapter = StickerAdapter()
        binding.rvType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvType.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.selectPosition(position)
            currentSet = stickerSets[position]
            // The grid shows each entry's icon, but a tap places the same entry's checkIcon.
            stickerAdapter.setList(currentSet.map { it.icon })
        }
        // 贴纸
        UiUtils.setupGrid(binding.rvSticker, 5)
        binding.rvSticker.adapter = stickerAdapter
        stickerAdapter.setOnItemClickListener { _, _, position -> placeSticker(currentSet[position].checkIcon) }
        binding.btnSave.setOnClickListener { save() }
        loadPicture({
            picture = it
            binding.ivPicture.setImageBitmap(it)
        }, {
            ToastUtils.show("图片加载失败")
            finish()
        })
    }

    /** Puts the sticker in the middle of the picture; dragging it moves it. */
    @SuppressLint("ClickableViewAccessibility")
    private fun placeSticker(res: Int) {
        val sticker = ImageView(this)
        sticker.setImageResource(res)
        // Raw screen coordinates of the previous touch event. They are updated on every event, so
        // DOWN resets them and each MOVE adds only the finger's step. For example, DOWN at rawX
        // 100 followed by MOVE to 130 shifts translationX by 30.
        var lastX = 0f
        var lastY = 0f
        sticker.setOnTouchListener { v, ev ->
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                v.translationX += ev.rawX - lastX
                v.translationY += ev.rawY - lastY
            }
            lastX = ev.rawX
            lastY = ev.rawY
            // Returning true consumes DOWN, which keeps the following MOVE events coming to this
            // sticker.
            true
        }
        val size = ViewGroup.LayoutParams.WRAP_CONTENT
        // Each sticker is appended centered in flPicture, so later stickers lie above earlier
        // ones.
        binding.flPicture.addView(sticker, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
    }

    /** Draws the stickers over the picture at the picture's own size and opens the save screen. */
    private fun save() {
        val source = picture ?: return
        // Copied to a mutable bitmap, because Canvas draws only onto mutable bitmaps. The loaded
        // bitmap stays unchanged.
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // The part of the picture view that the picture fills, mapped onto the picture's pixels.
        val shown = RectF(0f, 0f, binding.ivPicture.drawable.intrinsicWidth.toFloat(), binding.ivPicture.drawable.intrinsicHeight.toFloat())
        binding.ivPicture.imageMatrix.mapRect(shown)
        // Maps image-view coordinates to picture pixels. Take a 2000×1000 picture shown at x
        // 0–1000 and y 250–750: the view point (500, 500) lands on pixel (1000, 500).
        canvas.concat(Matrix().apply {
            setRectToRect(shown, RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()), Matrix.ScaleToFit.FILL)
        })
        // The first child of flPicture is skipped, and the views added by placeSticker come after
        // it.
        for (i in 1 until binding.flPicture.childCount) {
            val sticker = binding.flPicture.getChildAt(i)
            canvas.save()
            // View.x includes translationX, so dragged offsets are counted. Subtracting
            // ivPicture's position puts the sticker into the image view's space before the matrix
            // applies. save and restore keep each translation from adding onto the next.
            canvas.translate(sticker.x - binding.ivPicture.x, sticker.y - binding.ivPicture.y)
            sticker.draw(canvas)
            canvas.restore()
        }
        PhotoData.bitmap = result
        PsSaveActivity.launch(this, mPicture)
    }

    companion object {
        fun start(context: Context, picture: String) =
            ActivityLauncher.startActivity(context, StickerActivity::class.java, "Picture" to picture)
    }
}
