/*
 * Draws a white square outline, 60 dp across, centred on the last point given to showFocus; that
 * call also makes the view visible and redraws it. hideFocus only hides the view and keeps the
 * point.
 */
package com.zenreria.zdzq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Lies over the preview and frames the tapped point while the camera focuses. */
class FocusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    /**
     * At density 2 this is 60 px, so the square is 120 px across with a 4 px line.
     */
    private val half = 30 * resources.displayMetrics.density
    private var focusX = 0f
    private var focusY = 0f

    fun showFocus(x: Float, y: Float) {
        focusX = x
        focusY = y
        visibility = VISIBLE
        invalidate()
    }

    fun hideFocus() {
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint)
    }
}
