/*
 * Exposes the activity_camera layout's ConstraintLayout root and nineteen of its views as typed
 * public fields. bind looks each one up by id and passes them in constructor order. The two
 * inflate overloads inflate the layout and hand the root to bind.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;
import com.zenreria.zdzq.view.CountDownView;
import com.zenreria.zdzq.view.FocusView;

/** View binding for R.layout.activity_camera, written like a generated one. */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root stays private and is reached through getRoot.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout previewLayout;
  public final FrameLayout cameraContainer;
  /**
   * FocusView and CountDownView are this program's own view classes, so the layout must declare
   * exactly those classes at these ids.
   */
  public final FocusView focusView;
  public final CountDownView countDownView;
  public final RecyclerView filterList;
  public final FrameLayout noFilterButton;
  public final ImageView noFilterIndicator;
  public final ImageView sizeButton;
  public final TextView countDownButton;
  public final ImageView flashButton;
  public final TextView switchCameraButton;
  public final TextView backButton;
  public final TextView shutterButton;
  public final TextView moreButton;
  public final LinearLayout morePanel;
  public final TextView overlayToggle;
  /**
   * Typed as a plain View, so any view class may sit at overlay_view.
   */
  public final View overlayView;
  public final FrameLayout adContainer;
  public final FrameLayout adContainer2;

  /**
   * Five FrameLayouts, six TextViews and three ImageViews share parameter types, so bind must pass
   * the ids in exactly this order. Swapping two of the same type still compiles but binds the
   * wrong views.
   */
  private ActivityCameraBinding(ConstraintLayout rootView, FrameLayout previewLayout, FrameLayout cameraContainer, FocusView focusView, CountDownView countDownView, RecyclerView filterList, FrameLayout noFilterButton, ImageView noFilterIndicator, ImageView sizeButton, TextView countDownButton, ImageView flashButton, TextView switchCameraButton, TextView backButton, TextView shutterButton, TextView moreButton, LinearLayout morePanel, TextView overlayToggle, View overlayView, FrameLayout adContainer, FrameLayout adContainer2) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.cameraContainer = cameraContainer;
    this.focusView = focusView;
    this.countDownView = countDownView;
    this.filterList = filterList;
    this.noFilterButton = noFilterButton;
    this.noFilterIndicator = noFilterIndicator;
    this.sizeButton = sizeButton;
    this.countDownButton = countDownButton;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.backButton = backButton;
    this.shutterButton = shutterButton;
    this.moreButton = moreButton;
    this.morePanel = morePanel;
    this.overlayToggle = overlayToggle;
    this.overlayView = overlayView;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater) {
    // BaseActivity's reflective lookup finds this one-argument overload.
    return inflate(inflater, null, false);
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityCameraBinding bind(View rootView) {
    // Each findViewById result is cast to the matching parameter's type at this call, so a view of
    // another class at one of these ids throws ClassCastException. The root must be a
    // ConstraintLayout.
    return new ActivityCameraBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.preview_layout),
        rootView.findViewById(R.id.camera_container),
        rootView.findViewById(R.id.focus_view),
        rootView.findViewById(R.id.count_down_view),
        rootView.findViewById(R.id.filter_list),
        rootView.findViewById(R.id.no_filter_button),
        rootView.findViewById(R.id.no_filter_indicator),
        rootView.findViewById(R.id.size_button),
        rootView.findViewById(R.id.count_down_button),
        rootView.findViewById(R.id.flash_button),
        rootView.findViewById(R.id.switch_camera_button),
        rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.shutter_button),
        rootView.findViewById(R.id.more_button),
        rootView.findViewById(R.id.more_panel),
        rootView.findViewById(R.id.overlay_toggle),
        rootView.findViewById(R.id.overlay_view),
        rootView.findViewById(R.id.ad_container),
        rootView.findViewById(R.id.ad_container2));
  }
}
