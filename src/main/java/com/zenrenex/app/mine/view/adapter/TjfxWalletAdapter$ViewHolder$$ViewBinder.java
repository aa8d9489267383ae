/*
 * Fills the five text fields of a TjfxWalletAdapter row holder from a row's view tree, and clears
 * them in unbind. bind pairs each findRequiredView lookup with a castView to TextView. A missing
 * id, or a view of another type, fails here. The field tvTjz is the one beyond the four fields
 * that RzfxWalletAdapter's holder also binds.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class TjfxWalletAdapter$ViewHolder$$ViewBinder<T extends TjfxWalletAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // This fifth lookup needs tvTjz to exist in the row layout as well.
    view = finder.findRequiredView(source, R.id.tvTjz, "field 'tvTjz'");
    target.tvTjz = (TextView) finder.castView(view, R.id.tvTjz, "field 'tvTjz'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all five fields, matching the set that bind assigned, so the holder keeps no views
    // after unbinding.
    target.tvFxTime = null;
    target.tvCompanyName = null;
    target.tvRzTime = null;
    target.tvNum = null;
    target.tvTjz = null;
  }
}
