/*
 * Inflates or wraps the activity_setsx layout. bind does nothing but cast the root to
 * LinearLayout, so every factory returns a binding whose getRoot is the only view it offers.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** SetsxActivity reaches its views through ButterKnife, so this binding holds only the root. */
public final class ActivitySetsxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySetsxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetsxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetsxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching is left to the addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setsx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetsxBinding bind(@NonNull View rootView) {
    // A root of another class throws ClassCastException.
    return new ActivitySetsxBinding((LinearLayout) rootView);
  }
}
