/*
 * Wires EditcqActivity's views. The constructor looks up the top bar, the text field and the
 * submit button in the given root view, and sends submit clicks to onViewClick. unbind reverses
 * all of it, and the binding holds the activity until unbind clears it.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class EditcqActivity_ViewBinding implements Unbinder {
  private EditcqActivity target;

  private View submitView;

  @UiThread
  public EditcqActivity_ViewBinding(final EditcqActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The button is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditcqActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
