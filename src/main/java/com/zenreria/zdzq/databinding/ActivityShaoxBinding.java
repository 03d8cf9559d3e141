/*
 * Inflates or wraps the activity_shaox layout and keeps its root with eight children: two
 * FrameLayouts, a QMUITopBarLayout, a TextView and four Buttons. Each inflate overload leads into
 * bind, which finds every id once and passes the views to the private constructor in its parameter
 * order.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityShaoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout toolbarView;
  @NonNull
  public final QMUITopBarLayout topBar;
  @NonNull
  public final TextView customText;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final Button setSxButton;
  @NonNull
  public final Button textButton;
  @NonNull
  public final Button resetButton;
  @NonNull
  public final Button burnButton;

  /**
   * Parameter order must match the argument order in bind. The four Button parameters share one
   * type, so a swap there still compiles but binds the wrong views.
   */
  private ActivityShaoxBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbarView,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView customText,
      @NonNull FrameLayout contentLayout, @NonNull Button setSxButton, @NonNull Button textButton,
      @NonNull Button resetButton, @NonNull Button burnButton) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.topBar = topBar;
    this.customText = customText;
    this.contentLayout = contentLayout;
    this.setSxButton = setSxButton;
    this.textButton = textButton;
    this.resetButton = resetButton;
    this.burnButton = burnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShaoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShaoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams only. The addView below does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shaox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShaoxBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. An absent id gives null despite the @NonNull marks, and a
    // view of the wrong class throws ClassCastException.
    return new ActivityShaoxBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar_view), rootView.findViewById(R.id.top_bar),
        rootView.findViewById(R.id.custom_text), rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.set_sx_button), rootView.findViewById(R.id.text_button),
        rootView.findViewById(R.id.reset_button), rootView.findViewById(R.id.burn_button));
  }
}
