/*
 * Shows the fixed ljModel.getlist() entries as cards with a title, a description and a background
 * image loaded by Glide, reading the model's fields directly.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.ljModel;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class Tab3Adapter extends BaseQuickAdapter<ljModel, BaseViewHolder> {

    public Tab3Adapter() {
        super(R.layout.tab3_item1, ljModel.getlist());
    }

    @Override
    protected void convert(BaseViewHolder holder, ljModel ljModel) {

        holder.setText(R.id.myxj_tv, ljModel.title);
        holder.setText(R.id.desc_tv, ljModel.desc);
        ImageView img = holder.getView(R.id.bg);
        // Binding Glide to the view clears the earlier request when the holder is reused.
        Glide.with(img)
                .load(ljModel.img)
                .into(img);
    }
}
