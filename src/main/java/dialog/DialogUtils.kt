/*
 * Lets a caller show a titled message in one call; the dialog appears at once, and its only action
 * just closes it.
 */
package dialog

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object DialogUtils {
    /** A message dialog with one 确定 button. */
    @JvmStatic
    fun show(context: Context, title: String, msg: String) {
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle(title)
            .setMessage(msg)
            .addAction("确定") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
