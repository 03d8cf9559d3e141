/*
 * Assigns SetsxActivity's top bar, grid and ad container from the root view, and fails with an
 * exception if any of them is missing from the layout. No click listeners are attached, so unbind
 * only nulls the three fields and drops the activity. Calling unbind twice throws.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public class SetsxActivity_ViewBinding implements Unbinder {
  private SetsxActivity target;

  @UiThread
  public SetsxActivity_ViewBinding(SetsxActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type against the field's type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetsxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.fl = null;
  }
}
