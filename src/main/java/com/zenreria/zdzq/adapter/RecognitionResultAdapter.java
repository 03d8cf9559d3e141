/*
 * Lists recognition results as keyword and root text, with a third view shown only when the item
 * has baike info.
 */
package com.zenreria.zdzq.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.RecognitionResultItem;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {
    public RecognitionResultAdapter() {
        super(R.layout.item_recoginition_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecognitionResultItem item) {
        holder.setText(R.id.tv_item1, item.getKeyword());
        holder.setText(R.id.tv_item2, item.getRoot());
        // When the view is hidden, setVisible(false) makes it invisible rather than gone, so the
        // row keeps its height.
        holder.setVisible(R.id.tv_item3, item.getBaikeInfo() != null && !TextUtils.isEmpty(item.getBaikeInfo()));
    }
}
