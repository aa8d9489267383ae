/*
 * Fills the three text fields of a ZyztAdapter row holder from a row's view tree, and clears them
 * in unbind. Each id is fetched with findRequiredView before it is cast to TextView. A row layout
 * missing one of them fails when bind runs.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class ZyztAdapter$ViewHolder$$ViewBinder<T extends ZyztAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvCompanyName = null;
    target.tvStatus = null;
  }
}
