/*
 * Binds the list and refresh layout of MessageCenterActivity into its fields. bind looks up each
 * id as a required view and casts it to the field's type, and unbind sets the same two fields back
 * to null.
 */
package com.zenrenex.app.shuoshuo.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.myListView = null;
    target.refreshLayout = null;
  }
}
