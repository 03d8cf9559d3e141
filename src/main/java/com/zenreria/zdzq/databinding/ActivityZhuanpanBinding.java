/*
 * Inflates or wraps the activity_zhuanpan layout and keeps its root plus seven children: a
 * QMUITopBarLayout, a WheelView, three Buttons and two FrameLayouts. Both inflate overloads
 * delegate to bind, which resolves every id once and passes the views to the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;
import wheel.WheelView;

/** View binding for R.layout.activity_zhuanpan, written like a generated one. */
public final class ActivityZhuanpanBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QMUITopBarLayout topBar;
  public final WheelView wheel;
  public final Button btnStart;
  public final Button btnEdit;
  public final Button btnBack;
  public final FrameLayout bannerView;
  public final FrameLayout adContainer;

  /**
   * btnStart, btnEdit and btnBack share the Button type, as do bannerView and adContainer as
   * FrameLayouts. Their argument order in bind must match this parameter order, or the fields swap
   * without any error.
   */
  private ActivityZhuanpanBinding(LinearLayout rootView, QMUITopBarLayout topBar, WheelView wheel, Button btnStart, Button btnEdit, Button btnBack, FrameLayout bannerView, FrameLayout adContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.wheel = wheel;
    this.btnStart = btnStart;
    this.btnEdit = btnEdit;
    this.btnBack = btnBack;
    this.bannerView = bannerView;
    this.adContainer = adContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityZhuanpanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityZhuanpanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhuanpan, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at this call.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityZhuanpanBinding bind(View rootView) {
    // The root must be a LinearLayout and R.id.wheel must hold a WheelView, or bind throws
    // ClassCastException. Missing ids give null fields.
    return new ActivityZhuanpanBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.wheel),
        rootView.findViewById(R.id.btn_start),
        rootView.findViewById(R.id.btn_edit),
        rootView.findViewById(R.id.btn_back),
        rootView.findViewById(R.id.banner_view),
        rootView.findViewById(R.id.ad_container));
  }
}
