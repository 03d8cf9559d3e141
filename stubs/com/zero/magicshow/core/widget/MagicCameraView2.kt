// Stand-in for the MagicShow camera library's preview view (com.zero.magicshow.core.widget
// .MagicCameraView2 with its CameraEngine2), which no registry here serves. A device stand-in:
// there is no lens, so the "camera" sees a drawn scene (sky, ground and sun from the back camera,
// a face from the front one), lit by the flash and seen through the chosen filter.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import filter.CameraFilter
import kotlin.math.hypot

class MagicCameraView2(context: Context) : SurfaceView(context), SurfaceHolder.Callback {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var ratio = 0f
    private var isBack = true
    private var filter = CameraFilter.NONE
    private var surfaceReady = false
    private var initFilterListener: (() -> Unit)? = null
    private var takePhotoListener: ((Bitmap) -> Unit)? = null
    val cameraEngine2 = CameraEngine2()

    init {
        holder.addCallback(this)
    }

    /** The preview's height divided by its width. */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    fun setIsBackCamera(isBack: Boolean) {
        this.isBack = isBack
        drawPreview()
    }

    /** Switches to the other camera; returns whether the back camera was the one in use. */
    fun switchCamera(): Boolean {
        val wasBack = isBack
        isBack = !wasBack
        cameraEngine2.setFlash(false)
        return wasBack
    }

    fun setFilter(filter: CameraFilter) {
        this.filter = filter
        drawPreview()
    }

    /** Called once the camera is ready to take filters. */
    fun setInitFilterListener(listener: () -> Unit) {
        initFilterListener = listener
    }

    fun setTakePhotoListener(listener: (Bitmap) -> Unit) {
        takePhotoListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mainHandler.post { initFilterListener?.invoke() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = if (ratio > 0) (width * ratio).toInt() else MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = drawPreview()

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
    }

    private fun drawPreview() {
        if (!surfaceReady) return
        val canvas = holder.lockCanvas() ?: return
        canvas.drawBitmap(frame(), 0f, 0f, null)
        holder.unlockCanvasAndPost(canvas)
    }

    /** What the lens sees now, at the preview's size, through the filter. */
    private fun frame(): Bitmap {
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        val scene = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scene)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (isBack) {
            canvas.drawColor(0xFF5DA9E9.toInt())
            paint.color = 0xFF3E8E41.toInt()
            canvas.drawRect(0f, h / 2f, w.toFloat(), h.toFloat(), paint)
            paint.color = 0xFFFFD54F.toInt()
            canvas.drawCircle(w * 0.75f, h * 0.2f, w * 0.1f, paint)
        } else {
            canvas.drawColor(0xFF9E9E9E.toInt())
            paint.color = 0xFFF1C27D.toInt()
            canvas.drawCircle(w / 2f, h / 2f, w / 3f, paint)
        }
        if (cameraEngine2.flashOn) canvas.drawColor(0x40FFFFFF)
        val picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        paint.colorFilter = ColorMatrixColorFilter(matrix(filter))
        Canvas(picture).drawBitmap(scene, 0f, 0f, paint)
        return picture
    }

    private fun matrix(filter: CameraFilter): ColorMatrix = when (filter) {
        CameraFilter.NONE -> ColorMatrix()
        CameraFilter.WARM -> ColorMatrix().apply { setScale(1.15f, 1.05f, 0.85f, 1f) }
        CameraFilter.COOL -> ColorMatrix().apply { setScale(0.85f, 1f, 1.15f, 1f) }
        CameraFilter.ANTIQUE -> ColorMatrix(floatArrayOf(
            0.393f, 0.769f, 0.189f, 0f, 0f,
            0.349f, 0.686f, 0.168f, 0f, 0f,
            0.272f, 0.534f, 0.131f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))
        CameraFilter.BLACKWHITE -> ColorMatrix().apply { setSaturation(0f) }
    }

    inner class CameraEngine2 {
        var flashOn = false
            private set

        /** Front cameras have no flash. Returns whether the flash is on now. */
        fun setFlash(on: Boolean): Boolean {
            flashOn = on && isBack
            drawPreview()
            return flashOn
        }

        /** Takes a picture of the preview's size and hands it to the take-photo listener. */
        fun capture() {
            val picture = frame()
            mainHandler.post { takePhotoListener?.invoke(picture) }
        }

        /** Focuses on (x, y) of a w × h area; the farther from the centre, the longer the lens travels. */
        fun focus(w: Int, h: Int, x: Float, y: Float, done: () -> Unit) {
            val travel = hypot(x / w.coerceAtLeast(1) - 0.5f, y / h.coerceAtLeast(1) - 0.5f)
            mainHandler.postDelayed(done, 200L + (travel * 600).toLong())
        }
    }
}
