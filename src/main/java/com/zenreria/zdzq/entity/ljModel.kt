/*
 * Each getlist call builds a new ArrayList with one ljModel per entry of CameraFilters.filters, in
 * that order, each with an empty desc.
 */
package com.zenreria.zdzq.entity

import filter.CameraFilterUtils
import filter.CameraFilters

/** A camera filter (滤镜) shown as a card. */
class ljModel(@JvmField var title: String, @JvmField var desc: String, @JvmField var img: Int) {
    companion object {
        @JvmStatic
        fun getlist(): MutableList<ljModel> = CameraFilters.filters.mapTo(ArrayList()) {
            ljModel(CameraFilterUtils.getName(it), "", CameraFilterUtils.getIconRes(it))
        }
    }
}
