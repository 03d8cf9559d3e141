/*
 * Converts dp to pixels rounding to nearest: 15 dp at density 1.5 is 22.5, and adding 0.5 before
 * truncating gives 23.
 */
package display

import android.content.Context

object DimenUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
