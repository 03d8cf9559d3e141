/*
 * Shows each Images entry as a single picture loaded by Glide from its url into the img view, with
 * no selection state.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Images
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

class Tab4Adapter1 : BaseQuickAdapter<Images, BaseViewHolder>(R.layout.item_tab4) {
    protected override fun convert(holder: BaseViewHolder, item: Images) {
        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.img))
    }
}
