/*
 * Shows Tab3Entity items as an image with a title. The constructor supplies only the layout, so
 * rows appear once the caller sets data.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Tab3Entity;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class Tab3BjAdapter extends BaseQuickAdapter<Tab3Entity, BaseViewHolder> {


    private int checkedPosition = 0;

    public Tab3BjAdapter() {
        super(R.layout.item_tab3_bj);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3Entity item) {

        ImageView img = holder.getView(R.id.img);
        // getIconUrl is passed to Glide, which loads it into the view.
        Glide.with(img).load(item.getIconUrl()).into(img);

        // The title text is the item's type, not a separate name field.
        holder.setText(R.id.title,item.getType());


    }
}
