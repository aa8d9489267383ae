/*
 * Attaches one report row's views to a ReportDetailAdapter.ViewHolder and sends taps on the row
 * container to its onViewClicked, which toggles that row's selection.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class ReportDetailAdapter$ViewHolder$$ViewBinder<T extends ReportDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    // The lookup message names both the field and the click method, since a missing llItem would
    // break both.
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem' and method 'onViewClicked'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables clicking after the previous one, which limits rapid repeats of the toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivSelected = null;
    target.llItem = null;
  }
}
