/*
 * Shows a four-column grid of XlModel choices, with an ad loaded into the frame layout. Tapping a
 * cell stores its position under key "xl" in a store named "xl". The same position goes back to
 * the caller as the int extra "isDataUpdated" with RESULT_OK, and the screen finishes. The back
 * button finishes without setting a result, so the caller gets the default canceled result.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.BoxAdapter;
import com.zenreria.zdzq.databinding.ActivitySetsxBinding;
import com.zenreria.zdzq.entity.XlModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import utils.CacheStore;

public class SetsxActivity extends AdActivity<ActivitySetsxBinding> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
    private BoxAdapter boxAdapter;
    private int selectedPosition = -1;

    @Override
    protected void initView() {

        topbar.setTitle("香炉设置");

        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        loadAd(fl);

        // With four columns, position 5 sits in the second row, second column.
        list.setLayoutManager(new GridLayoutManager(mContext, 4));
        boxAdapter = new BoxAdapter();
        list.setAdapter(boxAdapter);

        boxAdapter.setList(XlModel.getlist());

        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view,
                                    int position) {

                CacheStore cacheStore = new CacheStore(mContext, "xl");
                // The stored value is the grid index, so it only stays meaningful while
                // XlModel.getlist() keeps the same order.
                cacheStore.putInt("xl", position);

                Intent intent = new Intent();
                // 在 intent 中添加数据
                intent.putExtra("isDataUpdated", position);
                // 设置结果为 RESULT_OK，并将 intent 传递给 setResult() 方法
                setResult(RESULT_OK, intent);
                // 关闭当前 Activity
                finish();
            }
        });


    }
}
