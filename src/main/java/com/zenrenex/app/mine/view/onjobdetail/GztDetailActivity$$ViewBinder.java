/*
 * Assigns the view with id listView to GztDetailActivity's listView field, failing with the quoted
 * description if it is missing, and nulls that field on unbind.
 */
package com.zenrenex.app.mine.view.onjobdetail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class GztDetailActivity$$ViewBinder<T extends GztDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
