// Part of the stand-in for the hzw Doodle library (see cn/hzw/doodle/DoodleView.kt): its pen,
// shape and listener types, under the names the app uses.
package u

import android.graphics.Bitmap
import v.a_2

/** The pen: BRUSH paints in the chosen colour, ERASER paints the picture back over strokes. */
enum class e_2 { BRUSH, ERASER }

/** The stroke shape: only hand writing here. */
enum class h_2 { HAND_WRITE }

/** The doodle listener: [b] once the view is ready, [a] with the rendered picture when saved. */
interface k_2 {
    fun a(doodle: a_2?, bitmap: Bitmap?, callback: Runnable?)

    fun b(doodle: a_2?)
}
