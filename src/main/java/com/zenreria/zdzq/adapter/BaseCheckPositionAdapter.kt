package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter that marks one position as checked. */
abstract class BaseCheckPositionAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {

    @JvmField
    protected var checkedPosition = 0

    /** Checks position and redraws the old and new rows; false when it was already checked. */
    fun selectPosition(position: Int): Boolean {
        if (position == checkedPosition) return false
        val old = checkedPosition
        checkedPosition = position
        if (old in 0 until itemCount) notifyItemChanged(old)
        if (position in 0 until itemCount) notifyItemChanged(position)
        return true
    }

    fun setCheckPosition(position: Int) {
        checkedPosition = position
        notifyDataSetChanged()
    }

    fun getCheckPosition(): Int = checkedPosition
}
