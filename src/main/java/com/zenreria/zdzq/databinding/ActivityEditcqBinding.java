/*
 * Inflates or wraps the activity_editcq layout but binds no child views, so callers reach children
 * themselves through getRoot. The inflate overloads and bind all return a binding that holds only
 * the cast root.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** View binding for R.layout.activity_editcq, written like a generated one. */
public final class ActivityEditcqBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityEditcqBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditcqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditcqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editcq, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityEditcqBinding bind(View rootView) {
    return new ActivityEditcqBinding((LinearLayout) rootView);
  }
}
