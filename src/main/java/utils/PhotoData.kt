package utils

import android.graphics.Bitmap
import com.zenreria.zdzq.entity.StickerModel

object PhotoData {
    /** The picture handed from one picture screen to the next. */
    @JvmStatic
    var bitmap: Bitmap? = null

    /** The photograph screen's mode labels, with two blank slots at each end so any label can sit in the middle. */
    @JvmStatic
    fun getPhotos(): MutableList<String> = mutableListOf("", "", "拍照识别", "水果识别", "", "")

    @JvmStatic
    fun getStickers(): MutableList<Int> = StickerModel.stickerModel1.mapTo(ArrayList()) { it.icon }
}
