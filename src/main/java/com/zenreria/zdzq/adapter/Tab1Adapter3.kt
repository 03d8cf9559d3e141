/*
 * Shows SgModel rows with a Glide-loaded image, a title and a description. The checked position
 * inherited from the base adapter plays no part in binding, so every row looks the same.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.SgModel
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

class Tab1Adapter3 : BaseCheckPositionAdapter<SgModel, BaseViewHolder>(R.layout.item_tab1_3) {
    protected override fun convert(holder: BaseViewHolder, item: SgModel) {
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.img))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_des, item.des)
    }
}
