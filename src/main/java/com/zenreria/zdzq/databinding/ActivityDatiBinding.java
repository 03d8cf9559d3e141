/*
 * Inflates or wraps the activity_dati layout and keeps its root and seven child views as final
 * fields. Both inflate overloads end in bind, which looks up each child by id once, so each field
 * keeps the view it found even if the tree changes later.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

/** View binding for R.layout.activity_dati, written like a generated one. */
public final class ActivityDatiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button backButton;
  public final TextView questionText;
  public final Button optionA;
  public final Button optionB;
  public final Button optionC;
  public final Button optionD;
  public final FrameLayout bannerView;

  private ActivityDatiBinding(LinearLayout rootView, Button backButton, TextView questionText, Button optionA, Button optionB, Button optionC, Button optionD, FrameLayout bannerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.questionText = questionText;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.bannerView = bannerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDatiBinding inflate(LayoutInflater inflater) {
    // With no parent, layout attributes on the root get no LayoutParams from a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityDatiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and the addView below does the attaching, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dati, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityDatiBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException, and an id missing from the tree
    // leaves its field null.
    return new ActivityDatiBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.question_text),
        rootView.findViewById(R.id.option_a),
        rootView.findViewById(R.id.option_b),
        rootView.findViewById(R.id.option_c),
        rootView.findViewById(R.id.option_d),
        rootView.findViewById(R.id.banner_view));
  }
}
