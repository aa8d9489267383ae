/*
 * Connects SbkDetailActivity's listView field to the view with id listView in the given source
 * when bound, and sets that field back to null on unbind.
 */
package com.zenrenex.app.mine.view.onjobdetail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenrenex.app.R;

public class SbkDetailActivity$$ViewBinder<T extends SbkDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so a layout without listView breaks binding
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
