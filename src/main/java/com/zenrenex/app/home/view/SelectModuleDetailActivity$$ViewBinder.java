/*
 * Looks up each view of a SelectModuleDetailActivity layout by resource id, casts it into the
 * matching field of the activity, and attaches click handlers that all forward to the activity's
 * single onViewClicked method. bind must run after the layout is set, because every lookup is
 * required and fails when the id is absent. unbind later clears the same nine fields.
 */
package com.zenrenex.app.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectModuleDetailActivity$$ViewBinder<T extends SelectModuleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The string passed with every id names the field or
    // method that needed it, so a missing view reports which binding failed.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvGuide is both stored and clickable, so the view found here also gets the listener below
    // after the cast.
    view = finder.findRequiredView(source, R.id.tvGuide, "field 'tvGuide' and method 'onViewClicked'");
    target.tvGuide = finder.castView(view, R.id.tvGuide, "field 'tvGuide'");
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.llzwsx, "field 'llzwsx'");
    target.llzwsx = finder.castView(view, R.id.llzwsx, "field 'llzwsx'");
    view = finder.findRequiredView(source, R.id.tvLocationSelect, "field 'tvLocationSelect'");
    target.tvLocationSelect = finder.castView(view, R.id.tvLocationSelect, "field 'tvLocationSelect'");
    view = finder.findRequiredView(source, R.id.tvJobSelect, "field 'tvJobSelect'");
    target.tvJobSelect = finder.castView(view, R.id.tvJobSelect, "field 'tvJobSelect'");
    view = finder.findRequiredView(source, R.id.tvSalarySort, "field 'tvSalarySort'");
    target.tvSalarySort = finder.castView(view, R.id.tvSalarySort, "field 'tvSalarySort'");
    view = finder.findRequiredView(source, R.id.tvOtherSelect, "field 'tvOtherSelect'");
    target.tvOtherSelect = finder.castView(view, R.id.tvOtherSelect, "field 'tvOtherSelect'");
    // The four rl containers are looked up only to attach a listener. No field keeps them, and
    // onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rlLocationSelect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlJobSelect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSalarySort, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlOtherSelect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine stored view fields are cleared. The click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvGuide = null;
    target.myListView = null;
    target.refreshLayout = null;
    target.llzwsx = null;
    target.tvLocationSelect = null;
    target.tvJobSelect = null;
    target.tvSalarySort = null;
    target.tvOtherSelect = null;
  }
}
