/*
 * Exposes the activity_ccy layout's LinearLayout root, its top bar, two text views and four
 * buttons as typed fields. bind looks each one up by id and passes them in constructor order.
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

/** View binding for R.layout.activity_ccy, written like a generated one. */
public final class ActivityCcyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QMUITopBarLayout topBar;
  public final TextView timeText;
  public final TextView contentText;
  public final Button startButton;
  public final Button nextButton;
  public final Button editButton;
  public final Button backButton;

  /**
   * Two TextViews and four Buttons share parameter types, so bind must keep this argument order.
   * Swapping two of the same type compiles but binds the wrong views.
   */
  private ActivityCcyBinding(LinearLayout rootView, QMUITopBarLayout topBar, TextView timeText, TextView contentText, Button startButton, Button nextButton, Button editButton, Button backButton) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.timeText = timeText;
    this.contentText = contentText;
    this.startButton = startButton;
    this.nextButton = nextButton;
    this.editButton = editButton;
    this.backButton = backButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCcyBinding inflate(LayoutInflater inflater) {
    // The single-argument overload that BaseActivity invokes by reflection.
    return inflate(inflater, null, false);
  }

  public static ActivityCcyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ccy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityCcyBinding bind(View rootView) {
    // The root must be a LinearLayout for the cast to succeed. Each found view is cast to its
    // parameter's type, so a mismatched class at an id throws ClassCastException.
    return new ActivityCcyBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.time_text),
        rootView.findViewById(R.id.content_text),
        rootView.findViewById(R.id.start_button),
        rootView.findViewById(R.id.next_button),
        rootView.findViewById(R.id.edit_button),
        rootView.findViewById(R.id.back_button));
  }
}
