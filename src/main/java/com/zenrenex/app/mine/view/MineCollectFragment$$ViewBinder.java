/*
 * Binds MineCollectFragment's refresh layout and list view from the fragment view by ID. unbind
 * nulls both fields and runs from onDestroyView.
 */
package com.zenrenex.app.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectFragment$$ViewBinder<T extends MineCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the ID is missing, so the IDs here must
    // match the layout.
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
