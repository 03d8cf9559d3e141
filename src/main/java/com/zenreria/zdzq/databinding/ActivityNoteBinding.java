/*
 * Inflates or wraps the activity_note layout and keeps its root, a QMUITopBarLayout, a
 * RecyclerView and a Button. Every factory ends in bind, which looks each child up once and hands
 * them to the private constructor in parameter order.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final QMUITopBarLayout topBar;
  @NonNull
  public final RecyclerView rv2;
  @NonNull
  public final Button btnAdd;

  private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull RecyclerView rv2, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.rv2 = rv2;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams here and attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException for anything but a LinearLayout, and a missing id
    // gives null despite the @NonNull marks.
    return new ActivityNoteBinding((LinearLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.rv2), rootView.findViewById(R.id.btn_add));
  }
}
