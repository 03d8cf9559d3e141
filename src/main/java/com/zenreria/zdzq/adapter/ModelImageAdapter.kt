/*
 * Shows Images entries as Glide-loaded pictures and marks the selected one by showing the v_item
 * view on the row whose data index equals checkedPosition.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Images
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

class ModelImageAdapter(datas: MutableList<Images>) :
    BaseCheckPositionAdapter<Images, BaseViewHolder>(R.layout.item_model, datas) {
    /**
     * -1 matches no index, so no row is marked until a selection is set.
     */
    init {
        checkedPosition = -1
    }

    protected override fun convert(holder: BaseViewHolder, item: Images) {
        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.iv_item))
        // getItemPosition gives the item's index in the data list, which is then compared with the
        // stored selection.
        holder.setVisible(R.id.v_item, getItemPosition(item) == checkedPosition)
    }
}
