/*
 * Fills each item_box row by setting the XlModel's img drawable resource id on the iv_box image.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.XlModel
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

/** The incense burners, one picture each. */
class BoxAdapter : BaseQuickAdapter<XlModel, BaseViewHolder>(R.layout.item_box) {
    protected override fun convert(holder: BaseViewHolder, item: XlModel) {
        holder.setImageResource(R.id.iv_box, item.img)
    }
}
