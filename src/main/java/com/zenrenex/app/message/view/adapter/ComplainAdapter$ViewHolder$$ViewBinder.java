/*
 * Connects the six text views of a complaint list row to the holder's fields and releases them
 * again. bind looks each view up by id through the finder and casts it to the field's type, while
 * unbind clears every field so the holder stops referencing views once the row is discarded.
 */
package com.zenrenex.app.message.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class ComplainAdapter$ViewHolder$$ViewBinder<T extends ComplainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the row
    // layout, so a layout edit that drops one of these ids shows up here.
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvBeginTime, "field 'tvBeginTime'");
    target.tvBeginTime = finder.castView(view, R.id.tvBeginTime, "field 'tvBeginTime'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvCheckMore, "field 'tvCheckMore'");
    target.tvCheckMore = finder.castView(view, R.id.tvCheckMore, "field 'tvCheckMore'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvBeginTime = null;
    target.tvStatus = null;
    target.tvEndTime = null;
    target.tvContent = null;
    target.tvCheckMore = null;
  }
}
