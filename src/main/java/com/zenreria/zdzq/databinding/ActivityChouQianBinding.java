/*
 * Exposes the activity_chou_qian layout's LinearLayout root, its top bar, a text view and two
 * buttons as typed fields. bind looks each one up by id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** View binding for R.layout.activity_chou_qian, written like a generated one. */
public final class ActivityChouQianBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QMUITopBarLayout topBar;
  public final TextView shakeView;
  public final Button shakeButton;
  public final Button editButton;

  /**
   * shakeButton and editButton are both Buttons, so bind must pass them in this order or each
   * click handler would land on the other view.
   */
  private ActivityChouQianBinding(LinearLayout rootView, QMUITopBarLayout topBar, TextView shakeView, Button shakeButton, Button editButton) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.shakeView = shakeView;
    this.shakeButton = shakeButton;
    this.editButton = editButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChouQianBinding inflate(LayoutInflater inflater) {
    // The single-argument overload that BaseActivity invokes by reflection.
    return inflate(inflater, null, false);
  }

  public static ActivityChouQianBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chou_qian, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityChouQianBinding bind(View rootView) {
    // The root must be a LinearLayout for the cast to succeed. Each found view is cast to its
    // parameter's type.
    return new ActivityChouQianBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.shake_view),
        rootView.findViewById(R.id.shake_button),
        rootView.findViewById(R.id.edit_button));
  }
}
