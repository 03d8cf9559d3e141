// Stand-in for the doris media picker's media helper (com.doris.media.picker), which no registry
// here serves: has the system media scanner index a saved file so galleries show it.
package com.doris.media.picker.utils

import android.content.Context
import android.media.MediaScannerConnection

object MediaUtils {
    @JvmStatic
    fun refreshSystemMedia(context: Context, path: String?) =
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
}
