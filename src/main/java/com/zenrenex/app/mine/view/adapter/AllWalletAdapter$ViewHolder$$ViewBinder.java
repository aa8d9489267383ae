/*
 * Binds the three TextView fields of AllWalletAdapter.ViewHolder to the tvTime, tvNum and tvType
 * views of a row through ButterKnife, and unbind sets them back to null.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class AllWalletAdapter$ViewHolder$$ViewBinder<T extends AllWalletAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view, or a view of another type, raises an error that names the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvNum = null;
    target.tvType = null;
  }
}
