package com.zenreria.zdzq.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the camera timer's seconds over the preview and counts them down. */
class CountDownView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var listener: (() -> Unit)? = null

    fun setSecond(second: String) {
        text = second
    }

    /** Called when a count-down reaches zero. */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /** Shows seconds, seconds - 1, … 1, one a second, then clears and calls the listener. */
    fun startCountdown(seconds: Int) {
        text = if (seconds > 0) seconds.toString() else ""
        if (seconds > 0) postDelayed({ startCountdown(seconds - 1) }, 1000) else listener?.invoke()
    }
}
