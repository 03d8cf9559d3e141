package wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

/** A wheel of labelled slots under a pointer at its top; startRotate spins it onto a random slot. */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var names: List<String?> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val colors = intArrayOf(0xFFFFC107.toInt(), 0xFF8BC34A.toInt(), 0xFF03A9F4.toInt(), 0xFFFF7043.toInt())

    fun setData(n: Int, names: List<String?>) {
        this.names = names.take(n)
        invalidate()
    }

    /** Spins the given full turns plus the way to a random slot, then reports that slot. */
    fun startRotate(turns: Int, callback: SpinCallback) {
        val index = Random.nextInt(names.size)
        val sweep = 360f / names.size
        // Slot i's middle lies (i + 0.5) * sweep clockwise from the top; turning the view clockwise
        // by the rest of the circle brings it under the pointer.
        val target = turns * 360f + 360f - (index + 0.5f) * sweep
        ObjectAnimator.ofFloat(this, "rotation", rotation % 360f, target).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = callback.onStart()

                override fun onAnimationEnd(animation: Animator) = callback.onResult(index, names[index] ?: "")
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (names.isEmpty()) return
        val r = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        val oval = RectF(cx - r, cy - r, cx + r, cy + r)
        val sweep = 360f / names.size
        paint.textSize = r / 8
        names.forEachIndexed { i, name ->
            // Canvas angles start at three o'clock, so -90 puts slot 0 at the top.
            paint.color = colors[i % colors.size]
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint)
            val angle = Math.toRadians(-90.0 + (i + 0.5) * sweep)
            paint.color = Color.BLACK
            canvas.drawText(name ?: "", cx + (r * 0.6 * cos(angle)).toFloat(), cy + (r * 0.6 * sin(angle)).toFloat(), paint)
        }
    }
}
