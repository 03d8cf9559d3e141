// Stand-in for the doris media picker's activity-result contract (com.doris.media.picker), which
// no registry here serves: it opens Android's own image picker and returns the picked file's path.
package com.doris.media.picker.result.contract

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.model.MediaPickerResult

class MediaPickerContract : ActivityResultContract<MediaPickerParameter, MediaPickerResult>() {
    private var resolver: ContentResolver? = null

    override fun createIntent(context: Context, input: MediaPickerParameter): Intent {
        resolver = context.contentResolver
        return Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input.type)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MediaPickerResult {
        val uri = intent?.data
        val path = if (resultCode == Activity.RESULT_OK && uri != null) pathOf(uri) else null
        return MediaPickerResult(path != null, path ?: "")
    }

    /** A file uri's own path, or the file a media-store uri points at. */
    private fun pathOf(uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        resolver?.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
