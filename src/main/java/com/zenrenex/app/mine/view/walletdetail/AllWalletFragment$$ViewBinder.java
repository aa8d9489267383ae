/*
 * Finds the refreshLayout and myListView views in the source through the ButterKnife finder, casts
 * each one and assigns it to the fragment. unbind nulls both fields so the fragment no longer
 * holds them.
 */
package com.zenrenex.app.mine.view.walletdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllWalletFragment$$ViewBinder<T extends AllWalletFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
  }

  @Override
  public void unbind(T target) {

    target.refreshLayout = null;
    target.myListView = null;
  }
}
