/*
 * Binds the eight TextView fields of AllRecommendAdapter.ViewHolder to views in a row and clears
 * them again. bind looks up each id in the given source through ButterKnife's Finder, casts the
 * view and stores it on the target. unbind sets the same fields back to null so the holder no
 * longer references the row's views.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class AllRecommendAdapter$ViewHolder$$ViewBinder<T extends AllRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view by id and then casts it into the field. The quoted text
   * names that field in the error raised when the required view is absent or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvTagName, "field 'tvTagName'");
    target.tvTagName = finder.castView(view, R.id.tvTagName, "field 'tvTagName'");
    view = finder.findRequiredView(source, R.id.tvCard, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tvCard, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
  }

  /**
   * Nulls the fields in the same order they were bound; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvTagName = null;
    target.tvCard = null;
    target.tvNum = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvState = null;
  }
}
