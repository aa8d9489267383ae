/*
 * Finds the detail screen's views by id, stores three of them in the activity's fields, and routes
 * clicks on four views to the activity's single onViewClicked handler, which tells them apart by
 * view id. Every listener is a DebouncingOnClickListener, which suppresses rapid repeated clicks.
 * unbind nulls the same three fields.
 */
package com.zenrenex.app.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class ZpDetailActivity$$ViewBinder<T extends ZpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves two purposes: ivCollect fills a field and also gets the click listener.
    // Because the lookup is required, a layout without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.ivCollect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // ivShare and tvRecommend are only click sources, so no field is assigned for them and unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRecommend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivCollect = null;
    target.tvApply = null;
    target.webView = null;
  }
}
