/*
 * Looks up the refresh layout and the list view in the given source, casts each into the
 * fragment's field, and clears both in unbind. Both views are required, so a missing id or a wrong
 * type fails binding.
 */
package com.zenrenex.app.message.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplainFragment$$ViewBinder<T extends ComplainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.<MyListView>castView(view, R.id.myListView, "field 'myListView'");
  }

  /**
   * Drops only the fragment's references, and the views themselves are left in place.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.myListView = null;
  }
}
