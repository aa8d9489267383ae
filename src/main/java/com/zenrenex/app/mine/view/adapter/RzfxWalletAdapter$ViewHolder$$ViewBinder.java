/*
 * Fills the four text fields of a RzfxWalletAdapter row holder from a row's view tree, and nulls
 * them again in unbind. Each id is fetched with findRequiredView and cast to TextView with
 * castView. A layout missing any of the four ids therefore fails at bind time instead of leaving a
 * field null.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class RzfxWalletAdapter$ViewHolder$$ViewBinder<T extends RzfxWalletAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFxTime, "field 'tvFxTime'");
    target.tvFxTime = (TextView) finder.castView(view, R.id.tvFxTime, "field 'tvFxTime'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvRzTime, "field 'tvRzTime'");
    target.tvRzTime = (TextView) finder.castView(view, R.id.tvRzTime, "field 'tvRzTime'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tvNum, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    target.tvFxTime = null;
    target.tvCompanyName = null;
    target.tvRzTime = null;
    target.tvNum = null;
  }
}
