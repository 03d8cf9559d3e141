/*
 * Shows each Integer from PhotoData.getStickers() as an image resource in the iv_item view. The
 * list is fixed when the adapter is built.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

import utils.PhotoData;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker, PhotoData.getStickers());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
    }
}
