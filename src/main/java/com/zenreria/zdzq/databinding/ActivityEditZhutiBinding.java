/*
 * Inflates or wraps the activity_edit_zhuti layout and keeps its root plus four child views, among
 * them a QMUITopBarLayout and an EditText. Every path ends in bind, which does all lookups once
 * and passes the results to the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** View binding for R.layout.activity_edit_zhuti, written like a generated one. */
public final class ActivityEditZhutiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QMUITopBarLayout topBar;
  public final EditText etContent;
  public final Button btnSave;
  public final FrameLayout bannerView;

  private ActivityEditZhutiBinding(LinearLayout rootView, QMUITopBarLayout topBar, EditText etContent, Button btnSave, FrameLayout bannerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.etContent = etContent;
    this.btnSave = btnSave;
    this.bannerView = bannerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditZhutiBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityEditZhutiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_zhuti, parent, false);
    // Attaching happens here after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityEditZhutiBinding bind(View rootView) {
    // The cast fails with ClassCastException for a root that is not a LinearLayout, and ids absent
    // from the tree yield null fields.
    return new ActivityEditZhutiBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.et_content),
        rootView.findViewById(R.id.btn_save),
        rootView.findViewById(R.id.banner_view));
  }
}
