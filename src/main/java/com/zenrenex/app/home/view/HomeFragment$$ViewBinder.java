/*
 * Connects the home fragment's layout to its fields and click handler. bind looks up each view by
 * resource id under the given source, casts it to the field's declared type and stores it on the
 * target. It then attaches click listeners to nine more ids, all of which forward to the target's
 * single onViewClicked method. unbind releases the eleven stored view fields so the fragment no
 * longer holds the view tree, while the click listeners stay on the views themselves. bind must
 * run before any of these fields are read.
 */
package com.zenrenex.app.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MarqueeTextView;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zxun.rollviewpager.RollPagerView;

/**
 * Typed on T so it serves HomeFragment or any subclass; the fields it writes are package-private,
 * so this class must stay in the same package as the fragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each value is consumed immediately
    // after it is found.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a layout edit that drops one of these ids breaks binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.rollpagerview, "field 'rollpagerview'");
    target.rollpagerview = finder.castView(view, R.id.rollpagerview, "field 'rollpagerview'");
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.marqueeTextView, "field 'marqueeTextView'");
    target.marqueeTextView = finder.castView(view, R.id.marqueeTextView, "field 'marqueeTextView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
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
    view = finder.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout'");
    // Stored without castView because the field is declared as plain View, so any view type may
    // carry this id.
    target.noDataLayout = view;
    // From here the ids are only looked up to receive clicks and none are kept on the target,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llSearchBar, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the previous one has
    // finished, so a quick double tap triggers onViewClicked once; the same pattern repeats for
    // every clickable id below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llRzfx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llYjtj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llQyzz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.rlFreeCall, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the view fields set in bind, in the same order; adapters, presenters and popups
   * held by the target are left alone.
   */
  @Override
  public void unbind(T target) {
    target.rollpagerview = null;
    target.myListView = null;
    target.refreshLayout = null;
    target.marqueeTextView = null;
    target.scrollView = null;
    target.llzwsx = null;
    target.tvLocationSelect = null;
    target.tvJobSelect = null;
    target.tvSalarySort = null;
    target.tvOtherSelect = null;
    target.noDataLayout = null;
  }
}
