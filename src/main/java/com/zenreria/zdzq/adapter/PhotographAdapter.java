/*
 * Shows the labels from PhotoData.getPhotos() as a row of text cells. The checked cell is colored
 * blue and the rest are black, and the third label starts checked.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

import display.DimenUtils;

import utils.PhotoData;

public class PhotographAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public PhotographAdapter() {
        super(R.layout.item_photograph, PhotoData.getPhotos());
        checkedPosition = 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.tv_item);
        textView.setText(item);
        textView.setTextColor(getItemPosition(item) == checkedPosition ? 0xFF0A69FF : Color.BLACK);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // Each cell takes a fifth of the screen width, truncated. A 1080-pixel screen gives
        // 216-pixel cells, so five fit across.
        layoutParams.width = DimenUtils.getScreenWidth(getContext()) / 5;
        textView.setLayoutParams(layoutParams);
    }
}
