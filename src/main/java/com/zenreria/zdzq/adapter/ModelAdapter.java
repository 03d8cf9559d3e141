/*
 * Shows Integer items as image resource IDs, with the v_item view visible only on the row whose
 * data index equals checkedPosition.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
        holder.setVisible(R.id.v_item, getItemPosition(item) == checkedPosition);
    }

    protected ModelAdapter() {
        super(0);
    }
}
