/*
 * Builds a dialog holding one centred row of square swatches, one per entry of SWATCHES, each 36
 * dp on a side. setColor and setOnColorSelectedListener return the dialog so calls can chain. Both
 * must run before the dialog is created, because onCreateDialog reads selected once to decide
 * which swatch gets the grey ring. Tapping a swatch hands its colour to the listener, if one is
 * set, and then dismisses the dialog.
 */
package com.zenreria.zdzq.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import display.DimenUtils

/** Picks a pen colour from a row of swatches; the current colour is ringed. */
class ColorPickerDialog : DialogFragment() {
    /**
     * Compared only by exact value against each swatch, so a colour that is not in SWATCHES leaves
     * every swatch without a ring.
     */
    private var selected = Color.BLACK
    private var onColorSelected: ((Int) -> Unit)? = null

    fun setColor(color: Int): ColorPickerDialog {
        selected = color
        return this
    }

    fun setOnColorSelectedListener(listener: (Int) -> Unit): ColorPickerDialog {
        onColorSelected = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val side = DimenUtils.dp2px(context, 36)
        for ((name, swatch) in SWATCHES) {
            row.addView(View(context).apply {
                // The name doubles as the view's content description, so a swatch such as 红 can be
                // found by it.
                contentDescription = name
                background = GradientDrawable().apply {
                    setColor(swatch)
                    // The ring is an eighth of the side: at density 2 the side is 72 px, so the
                    // ring is 9 px wide and the margins are 12 px sideways and 24 px above and
                    // below.
                    if (swatch == selected) setStroke(side / 8, Color.GRAY)
                }
                setOnClickListener {
                    onColorSelected?.invoke(swatch)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(side, side).apply { setMargins(side / 6, side / 3, side / 6, side / 3) })
        }
        return AlertDialog.Builder(context).setTitle("选择颜色").setView(row).create()
    }

    private companion object {
        val SWATCHES = listOf(
            "黑" to Color.BLACK, "红" to Color.RED, "橙" to 0xFFFF9800.toInt(), "黄" to Color.YELLOW,
            "绿" to Color.GREEN, "蓝" to Color.BLUE, "紫" to 0xFF9C27B0.toInt()
        )
    }
}
