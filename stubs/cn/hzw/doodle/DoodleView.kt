// Stand-in for the hzw Doodle library (cn.hzw.doodle), which no registry here serves: a drawing
// view over a bitmap. Touch draws hand-written strokes with the pen, colour and size; the eraser
// paints the picture back over them; save() renders bitmap and strokes and hands them to the
// listener.
package cn.hzw.doodle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

/** A pen colour. */
class DoodleColor(val color: Int)

@SuppressLint("ViewConstructor")
open class DoodleView(context: Context, private val bitmap: Bitmap, private val listener: DoodleListener) : View(context), Doodle {
    private val strokes = ArrayList<Pair<Path, Paint>>()
    private var current: Path? = null
    private var pen = DoodlePen.BRUSH
    private var color = DoodleColor(Color.BLACK)
    private var size = 10f
    private var editMode = false
    private var ready = false
    private val toView = Matrix()
    private val toBitmap = Matrix()

    fun setPen(pen: DoodlePen) { this.pen = pen }

    /** Strokes are always drawn by hand (HAND_WRITE is the only shape). */
    fun setShape(shape: DoodleShape) {}

    fun setSize(size: Float) { this.size = size }

    fun setColor(color: DoodleColor) { this.color = color }

    /** In edit mode touches draw nothing. */
    fun setEditMode(editMode: Boolean) { this.editMode = editMode }

    /** Called when a stroke is finished, with the pen that drew it. */
    protected open fun onStrokeAdded(pen: DoodlePen) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        toView.setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), RectF(0f, 0f, w.toFloat(), h.toFloat()), Matrix.ScaleToFit.CENTER)
        toView.invert(toBitmap)
        if (!ready) {
            ready = true
            listener.onReady(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val point = floatArrayOf(event.x, event.y).also { toBitmap.mapPoints(it) }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The eraser has nothing to take away before the first stroke.
                if (editMode || (pen == DoodlePen.ERASER && strokes.isEmpty())) return false
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    strokeWidth = size
                    if (pen == DoodlePen.ERASER) shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    else color = this@DoodleView.color.color
                }
                current = Path().apply { moveTo(point[0], point[1]); lineTo(point[0], point[1]) }
                strokes.add(current!! to paint)
            }
            MotionEvent.ACTION_MOVE -> current?.lineTo(point[0], point[1])
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.lineTo(point[0], point[1]) ?: return false
                current = null
                onStrokeAdded(pen)
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(toView)
        render(canvas)
        canvas.restore()
    }

    private fun render(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        for ((path, paint) in strokes) canvas.drawPath(path, paint)
    }

    /** Saves: renders the picture with its strokes at the picture's size for the listener. */
    fun save() {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        render(Canvas(result))
        listener.onSaved(this, result, null)
    }
}
