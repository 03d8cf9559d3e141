package com.zenreria.zdzq.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import cn.hzw.doodle.DoodleListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleView

/** The doodle view of the doodle screen; tells its listener what the user does with it. */
@SuppressLint("ViewConstructor")
class CustomDoodleView(context: Context, bitmap: Bitmap, doodleListener: DoodleListener) : DoodleView(context, bitmap, doodleListener) {

    interface DrawStateListener {
        /** Strokes were erased. */
        fun onEditChanged(canEdit: Boolean)

        /** true while a stroke is being drawn (the tools make way), false when it is done. */
        fun onToolsVisibilityChanged(show: Boolean)

        /** A stroke was drawn. */
        fun onDrawingChanged(isDrawing: Boolean)
    }

    private var listener: DrawStateListener? = null

    fun setListener(listener: DrawStateListener) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (handled && event.actionMasked == MotionEvent.ACTION_DOWN) listener?.onToolsVisibilityChanged(true)
        return handled
    }

    override fun onStrokeAdded(pen: DoodlePen) {
        listener?.onToolsVisibilityChanged(false)
        if (pen == DoodlePen.ERASER) listener?.onEditChanged(true) else listener?.onDrawingChanged(true)
    }
}
