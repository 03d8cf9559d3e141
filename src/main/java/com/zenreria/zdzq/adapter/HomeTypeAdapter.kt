/*
 * Binds string labels in a list that highlights one row. The row whose adapter position equals
 * checkedPosition gets the selected background with white text, and every other row gets the
 * normal background with black text.
 */
package com.zenreria.zdzq.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

class HomeTypeAdapter : BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_home_type) {
    protected override fun convert(holder: BaseViewHolder, item: String) {
        val tv_type = holder.getView<TextView>(R.id.tv_type)
        tv_type.text = item
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the previous row's look.
        if (checkedPosition == holder.getAdapterPosition()) {
            tv_type.setBackgroundResource(R.mipmap.item_home_sel)
            tv_type.setTextColor(Color.WHITE)
        } else {
            tv_type.setBackgroundResource(R.mipmap.item_home_nor)
            tv_type.setTextColor(Color.BLACK)
        }
    }
}
