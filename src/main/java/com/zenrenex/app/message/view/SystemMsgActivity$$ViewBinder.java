package com.zenrenex.app.message.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;

/**
 * Binds the single list view. findRequiredView throws if myListView is absent from the layout.
 */
public class SystemMsgActivity$$ViewBinder<T extends com.zenrenex.app.message.view.SystemMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
  }

  /**
   * Clears the field so the view can be released.
   */
  @Override
  public void unbind(T target) {
    target.myListView = null;
  }
}
