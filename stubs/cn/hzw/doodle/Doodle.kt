// Part of the stand-in for the hzw Doodle library (see DoodleView.kt): the doodle, its pen, shape
// and listener types.
package cn.hzw.doodle

import android.graphics.Bitmap

/** The doodle, which the drawing view implements. */
interface Doodle

/** The pen: BRUSH paints in the chosen colour, ERASER paints the picture back over strokes. */
enum class DoodlePen { BRUSH, ERASER }

/** The stroke shape: only hand writing here. */
enum class DoodleShape { HAND_WRITE }

/** The doodle listener: [onReady] once the view is ready, [onSaved] with the rendered picture when saved. */
interface DoodleListener {
    fun onSaved(doodle: Doodle?, bitmap: Bitmap?, callback: Runnable?)

    fun onReady(doodle: Doodle?)
}
