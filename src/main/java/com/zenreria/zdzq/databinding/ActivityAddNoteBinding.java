/*
 * Holds typed references to the activity_add_note layout's root and its four views, each found by
 * id in bind. AddNoteActivity gets an instance through BaseActivity, which calls the one-argument
 * inflate by reflection.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityAddNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final QMUITopBarLayout topBar;
  @NonNull
  public final EditText etTitle;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final Button btnSave;

  private ActivityAddNoteBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the overload BaseActivity looks up. It inflates without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only lends layout params. The root is added by
    // hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoteBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout for the cast to succeed. Every other field holds whatever
    // findViewById returns for its id.
    return new ActivityAddNoteBinding((LinearLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.et_title), rootView.findViewById(R.id.et_content), rootView.findViewById(R.id.btn_save));
  }
}
