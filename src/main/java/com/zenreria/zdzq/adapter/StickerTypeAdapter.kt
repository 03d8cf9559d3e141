/*
 * Shows the four sticker category icons from StickerModel.stickerTypeModel. The icon at the
 * selected index is swapped for its checkIcon variant.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.StickerModel
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

class StickerTypeAdapter : BaseCheckPositionAdapter<StickerModel, BaseViewHolder>(
    R.layout.item_sticker_type, StickerModel.stickerTypeModel
) {
    /**
     * -1 matches no index, so every row shows its plain icon until a selection is made.
     */
    init {
        checkedPosition = -1
    }

    protected override fun convert(holder: BaseViewHolder, item: StickerModel) {
        holder.setImageResource(
            R.id.iv_item,
            if (getItemPosition(item) == checkedPosition) item.checkIcon else item.icon
        )
    }
}
