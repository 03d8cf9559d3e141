/*
 * Resolves the colorPrimary color resource through ContextCompat into a packed color int for the
 * given Context.
 */
package colors

import android.content.Context
import androidx.core.content.ContextCompat
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

object ColorUtils {
    @JvmStatic
    fun primary(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimary)
}
