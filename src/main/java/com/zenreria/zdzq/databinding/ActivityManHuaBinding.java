/*
 * Inflates or wraps the activity_man_hua layout and keeps its root, a QMUITopBarLayout, an
 * EditText and a RecyclerView as final fields. Both inflate overloads delegate to bind, which does
 * the three lookups and the root cast in one constructor call.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityManHuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final QMUITopBarLayout topBar;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final RecyclerView rv;

  private ActivityManHuaBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull EditText etSearch, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.etSearch = etSearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManHuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent only for LayoutParams, and the addView
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_man_hua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManHuaBinding bind(@NonNull View rootView) {
    // findViewById returns null for an id the layout lacks, and the @NonNull marks do not stop
    // that at runtime.
    return new ActivityManHuaBinding((LinearLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.et_search), rootView.findViewById(R.id.rv));
  }
}
