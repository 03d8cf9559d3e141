/*
 * Holds typed references to the activity_article_detail layout's root, top bar and content text.
 * ArticleDetailActivity obtains it through BaseActivity's reflective call to the one-argument
 * inflate.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final QMUITopBarLayout topBar;
  @NonNull
  public final TextView tvContent;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the single-argument overload that BaseActivity finds by reflection.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and each field holds whatever findViewById returns for its
    // id.
    return new ActivityArticleDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.top_bar), rootView.findViewById(R.id.tv_content));
  }
}
