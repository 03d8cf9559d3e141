/*
 * Lets the user edit a saved text. initView fills the field from a store opened under "cq", and
 * falls back to the R.string.cq resource when nothing is saved. Submitting non-empty text writes
 * it back under the same key and closes the screen. The top-bar right button closes without
 * saving. EditcqActivity_ViewBinding fills the view fields before initView uses them.
 */
package com.zenreria.zdzq.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityEditcqBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

import utils.CacheStore;

public class EditcqActivity extends BaseActivity<ActivityEditcqBinding> {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    private CacheStore cacheStore;

    @Override
    protected void initView() {


        topBar.setTitle("编辑签词");


        cacheStore = new CacheStore(App.getContext(), "cq");
        // The key and store name must match the putString in onViewClick, or an edit would not be
        // read back.
        String cq = cacheStore.getString("cq", getResources().getString(R.string.cq));
        etContent.setText(cq);


        topBar.addRightImageButton(R.mipmap.feed_back, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    @OnClick
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            // isEmpty only checks for zero characters, so text made only of spaces is still saved.
            if (!TextUtils.isEmpty(etContent.getText())) {
                showTip(etContent, "提交成功");

                cacheStore.putString("cq", etContent.getText().toString());
                finish();
            } else {
                showTip(etContent, "请输入签词");
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
