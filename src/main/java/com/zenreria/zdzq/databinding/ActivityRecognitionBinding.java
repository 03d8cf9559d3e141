/*
 * Inflates or wraps the activity_recognition layout and keeps its root, a QMUITopBarLayout, an
 * ImageView, a RecyclerView and a Button. Each inflate overload delegates to bind, so all four
 * lookups happen once per binding.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** View binding for R.layout.activity_recognition, written like a generated one. */
public final class ActivityRecognitionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QMUITopBarLayout topBar;
  public final ImageView ivPicture;
  public final RecyclerView list;
  public final Button btnSave;

  private ActivityRecognitionBinding(LinearLayout rootView, QMUITopBarLayout topBar, ImageView ivPicture, RecyclerView list, Button btnSave) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivPicture = ivPicture;
    this.list = list;
    this.btnSave = btnSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecognitionBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityRecognitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recognition, parent, false);
    // attachToParent is honoured here rather than by inflate, so parent must be non-null when it
    // is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityRecognitionBinding bind(View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout or an id names a view of
    // another class, and a missing id gives null.
    return new ActivityRecognitionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.iv_picture),
        rootView.findViewById(R.id.list),
        rootView.findViewById(R.id.btn_save));
  }
}
