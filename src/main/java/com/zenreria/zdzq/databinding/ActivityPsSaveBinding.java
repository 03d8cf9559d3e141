/*
 * Inflates or wraps the activity_ps_save layout and keeps its root with six children: a
 * QMUITopBarLayout, two FrameLayouts, an ImageView and two Buttons. Both inflate overloads end in
 * bind, which resolves every id once.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** View binding for R.layout.activity_ps_save, written like a generated one. */
public final class ActivityPsSaveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QMUITopBarLayout topBar;
  public final FrameLayout bannerView;
  public final ImageView ivPicture;
  /**
   * Bound from R.id.qtv_save, not btn_save, so renaming either side must keep the two in step. The
   * view under that id must be a Button, or bind throws ClassCastException.
   */
  public final Button btnSave;
  public final Button btnConfirm;
  public final FrameLayout bannerView2;

  private ActivityPsSaveBinding(LinearLayout rootView, QMUITopBarLayout topBar, FrameLayout bannerView, ImageView ivPicture, Button btnSave, Button btnConfirm, FrameLayout bannerView2) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.bannerView = bannerView;
    this.ivPicture = ivPicture;
    this.btnSave = btnSave;
    this.btnConfirm = btnConfirm;
    this.bannerView2 = bannerView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPsSaveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPsSaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ps_save, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at this addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityPsSaveBinding bind(View rootView) {
    // Arguments go in constructor order, and an id absent from the layout leaves its field null.
    return new ActivityPsSaveBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.banner_view),
        rootView.findViewById(R.id.iv_picture),
        rootView.findViewById(R.id.qtv_save),
        rootView.findViewById(R.id.btn_confirm),
        rootView.findViewById(R.id.banner_view2));
  }
}
