/*
 * Lists every camera filter except the first entry of CameraFilters.filters. Each row shows the
 * filter's icon and name, and the checked row shows a check mark.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

import java.util.Arrays;

import filter.CameraFilterUtils;
import filter.CameraFilters;
import filter.CameraFilter;

public class CameraFilterAdapter extends BaseCheckPositionAdapter<CameraFilter, BaseViewHolder> {

    public CameraFilterAdapter() {
        // -1 matches no position, so no row shows the check mark.
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        // subList(1, length) skips index 0. With five filters the adapter gets four, and position
        // 0 shows filters[1].
        super(R.layout.item_camera_filter, Arrays.asList(CameraFilters.filters).subList(1, CameraFilters.filters.length));
        this.checkedPosition = checkedPosition;
    }


    @Override
    protected void convert(BaseViewHolder holder, CameraFilter item) {
        holder.setImageResource(R.id.iv_item1, CameraFilterUtils.getIconRes(item));
        holder.setText(R.id.tv_item, CameraFilterUtils.getName(item));
        holder.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(item));
    }
}
