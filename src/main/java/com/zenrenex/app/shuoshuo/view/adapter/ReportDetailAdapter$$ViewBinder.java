/*
 * Attaches the row's name text, selection mark and row container to the fields declared on
 * ReportDetailAdapter itself, and sets them back to null on unbind.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class ReportDetailAdapter$$ViewBinder<T extends ReportDetailAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, and
    // castView fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivSelected = null;
    target.llItem = null;
  }
}
