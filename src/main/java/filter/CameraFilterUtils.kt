/*
 * Maps each CameraFilter constant to its icon resource and its display label. Both are exhaustive
 * when expressions over the enum, so adding a constant stops compilation here until both gain a
 * branch.
 */
package filter

import com.uizkxq.ubbwsrtuc.suehcrkqku.R

object CameraFilterUtils {
    @JvmStatic
    fun getIconRes(filter: CameraFilter): Int = when (filter) {
        CameraFilter.NONE -> R.mipmap.filter_none
        CameraFilter.WARM -> R.mipmap.filter_warm
        CameraFilter.COOL -> R.mipmap.filter_cool
        CameraFilter.ANTIQUE -> R.mipmap.filter_antique
        CameraFilter.BLACKWHITE -> R.mipmap.filter_blackwhite
    }

    @JvmStatic
    fun getName(filter: CameraFilter): String = when (filter) {
        CameraFilter.NONE -> "原图"
        CameraFilter.WARM -> "暖色"
        CameraFilter.COOL -> "冷色"
        CameraFilter.ANTIQUE -> "复古"
        CameraFilter.BLACKWHITE -> "黑白"
    }
}
