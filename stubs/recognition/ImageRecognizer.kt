// Stand-in for the cloud image-recognition API that RecognitionActivity calls, which can't be
// reached here. It looks at the picture itself: the keywords are the picture's main colours, the
// most covered first, each with its share of the picture as the root.
package recognition

import android.graphics.Bitmap
import android.graphics.Color
import com.zenreria.zdzq.entity.RecognitionResult
import com.zenreria.zdzq.entity.RecognitionResultItem

object ImageRecognizer {
    private const val SIDE = 32
    private val hues = listOf(20f to "红色", 45f to "橙色", 70f to "黄色", 160f to "绿色", 200f to "青色",
        260f to "蓝色", 330f to "紫色", 361f to "红色")

    fun recognize(picture: Bitmap): RecognitionResult {
        val pixels = IntArray(SIDE * SIDE)
        Bitmap.createScaledBitmap(picture, SIDE, SIDE, true).getPixels(pixels, 0, SIDE, 0, 0, SIDE, SIDE)
        val hsv = FloatArray(3)
        val counts = pixels.groupBy { Color.colorToHSV(it, hsv); nameOf(hsv) }
        val items = counts.entries.sortedByDescending { it.value.size }.take(5).map {
            RecognitionResultItem(it.key, "", "颜色-占比${it.value.size * 100 / pixels.size}%")
        }
        return RecognitionResult().apply { setResult(ArrayList(items)) }
    }

    private fun nameOf(hsv: FloatArray): String = when {
        hsv[2] < 0.2f -> "黑色"
        hsv[1] < 0.15f -> if (hsv[2] > 0.85f) "白色" else "灰色"
        else -> hues.first { hsv[0] < it.first }.second
    }
}
