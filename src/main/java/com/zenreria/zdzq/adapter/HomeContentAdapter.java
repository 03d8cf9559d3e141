/*
 * Binds SgModel items to rows with title, content and description text, plus an image loaded by
 * Glide. The list starts empty and the caller fills it.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.SgModel;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class HomeContentAdapter extends BaseCheckPositionAdapter<SgModel, BaseViewHolder> {


    private int currentPosition = 0;

    public HomeContentAdapter() {
        super(R.layout.item_home_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, SgModel item) {

        holder.setText(R.id.title,item.getTitle());
        holder.setText(R.id.content,item.getTitle());

holder.setText(R.id.desc,item.getDes());


        ImageView img = holder.getView(R.id.img);
        // Tying the request to the view lets Glide cancel an earlier load when the row is reused.
        Glide.with(img).load(item.getImg()).into(img);
    }
}
