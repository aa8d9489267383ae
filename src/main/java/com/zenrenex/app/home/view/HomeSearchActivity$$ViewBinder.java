/*
 * Binds HomeSearchActivity's views: bind finds each required view in source, casts it into
 * etSearch, ivDelete or tagFlowLayout, and sends ivDelete and tvCancel clicks to
 * target.onViewClicked. unbind clears the three fields afterwards.
 */
package com.zenrenex.app.home.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class HomeSearchActivity$$ViewBinder<T extends com.zenrenex.app.home.view.HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    target.tagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    // tvCancel gets only a click binding and no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.ivDelete = null;
    target.tagFlowLayout = null;
  }
}
