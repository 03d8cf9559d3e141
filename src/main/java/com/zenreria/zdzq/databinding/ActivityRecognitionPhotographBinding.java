/*
 * Inflates or wraps the activity_recognition_photograph layout and keeps its root plus nine
 * children, including a FocusView from this app's view package and a RecyclerView. Every factory
 * path ends in bind. bind resolves each id once and passes the views to the private constructor in
 * declaration order, so the two lists must stay aligned.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;
import com.zenreria.zdzq.view.FocusView;

/** View binding for R.layout.activity_recognition_photograph, written like a generated one. */
public final class ActivityRecognitionPhotographBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * backButton, flashOffButton, albumButton and takePhotoButton are typed as TextView, so a Button
   * or any other TextView subclass under those ids still binds. flashButton alone must be an
   * ImageView.
   */
  public final TextView backButton;
  public final ImageView flashButton;
  public final TextView flashOffButton;
  public final FrameLayout bannerContainer;
  public final FrameLayout cameraContainer;
  /**
   * A view under R.id.focus_view must be a FocusView, or bind throws ClassCastException.
   */
  public final FocusView focusView;
  public final RecyclerView recyclerView;
  public final TextView albumButton;
  public final TextView takePhotoButton;

  private ActivityRecognitionPhotographBinding(LinearLayout rootView, TextView backButton, ImageView flashButton, TextView flashOffButton, FrameLayout bannerContainer, FrameLayout cameraContainer, FocusView focusView, RecyclerView recyclerView, TextView albumButton, TextView takePhotoButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.flashOffButton = flashOffButton;
    this.bannerContainer = bannerContainer;
    this.cameraContainer = cameraContainer;
    this.focusView = focusView;
    this.recyclerView = recyclerView;
    this.albumButton = albumButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecognitionPhotographBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityRecognitionPhotographBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recognition_photograph, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityRecognitionPhotographBinding bind(View rootView) {
    // The root must be a LinearLayout, and any id missing from the layout leaves its field null.
    return new ActivityRecognitionPhotographBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.flash_button),
        rootView.findViewById(R.id.flash_off_button),
        rootView.findViewById(R.id.banner_container),
        rootView.findViewById(R.id.camera_container),
        rootView.findViewById(R.id.focus_view),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.album_button),
        rootView.findViewById(R.id.take_photo_button));
  }
}
