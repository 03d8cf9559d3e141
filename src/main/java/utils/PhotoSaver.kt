package utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object PhotoSaver {
    /** Writes the bitmap as a JPEG file into dir and returns the file's path. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, dir: String): String {
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
