/*
 * Wires a JobSelectPopupWindow to its inflated layout. bind looks up the four tag flow layouts by
 * id in the source view, casts them and stores them in the target's fields. It also attaches click
 * listeners to the reset and confirm views; both forward to onViewClicked, which branches on the
 * view id.
 */
package com.zenrenex.app.common.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;

public class JobSelectPopupWindow$$ViewBinder<T extends com.zenrenex.app.common.popup.JobSelectPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the layout
    // must define all four.
    view = finder.findRequiredView(source, R.id.tagFlowLayoutYglx, "field 'tagFlowLayoutYglx'");
    target.tagFlowLayoutYglx = finder.castView(view, R.id.tagFlowLayoutYglx, "field 'tagFlowLayoutYglx'");
    view = finder.findRequiredView(source, R.id.tagFlowLayoutZwfl, "field 'tagFlowLayoutZwfl'");
    target.tagFlowLayoutZwfl = finder.castView(view, R.id.tagFlowLayoutZwfl, "field 'tagFlowLayoutZwfl'");
    view = finder.findRequiredView(source, R.id.tagFlowLayoutNlyq, "field 'tagFlowLayoutNlyq'");
    target.tagFlowLayoutNlyq = finder.castView(view, R.id.tagFlowLayoutNlyq, "field 'tagFlowLayoutNlyq'");
    view = finder.findRequiredView(source, R.id.tagFlowLayoutXbyq, "field 'tagFlowLayoutXbyq'");
    target.tagFlowLayoutXbyq = finder.castView(view, R.id.tagFlowLayoutXbyq, "field 'tagFlowLayoutXbyq'");
    view = finder.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the target's references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tagFlowLayoutYglx = null;
    target.tagFlowLayoutZwfl = null;
    target.tagFlowLayoutNlyq = null;
    target.tagFlowLayoutXbyq = null;
  }
}
