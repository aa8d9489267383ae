/*
 * Wires a DatePickerWindow to its inflated layout. bind finds the three wheel views by id in the
 * source view, casts them and stores them in the target's fields. It then gives the cancel and
 * confirm views click listeners that both forward to the target's onViewClicked, which tells them
 * apart by view id.
 */
package com.zenrenex.app.common.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.wheel.WheelView;

public class DatePickerWindow$$ViewBinder<T extends com.zenrenex.app.common.popup.DatePickerWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the source, findRequiredView fails with the quoted description in
    // its message, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.yearWheelView, "field 'yearWheelView'");
    target.yearWheelView = finder.castView(view, R.id.yearWheelView, "field 'yearWheelView'");
    view = finder.findRequiredView(source, R.id.monthWheelView, "field 'monthWheelView'");
    target.monthWheelView = finder.castView(view, R.id.monthWheelView, "field 'monthWheelView'");
    view = finder.findRequiredView(source, R.id.dayWheelView, "field 'dayWheelView'");
    target.dayWheelView = finder.castView(view, R.id.dayWheelView, "field 'dayWheelView'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    // The debouncing listener filters rapid repeat taps before calling doClick, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the target's wheel references are dropped; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.yearWheelView = null;
    target.monthWheelView = null;
    target.dayWheelView = null;
  }
}
