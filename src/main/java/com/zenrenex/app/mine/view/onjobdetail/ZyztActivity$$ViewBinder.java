/*
 * Binds ZyztActivity's refreshLayout and myListView fields to the views with matching ids in the
 * source, with castView converting each found view to the field's type, and sets both fields to
 * null on unbind.
 */
package com.zenrenex.app.mine.view.onjobdetail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenrenex.app.R;

public class ZyztActivity$$ViewBinder<T extends ZyztActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so binding fails if either id is absent from the source.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.myListView = null;
  }
}
