/*
 * Fills the six view fields of a MinejobApplyAdapter row holder from a row's view tree, and later
 * clears them. bind looks up each id with findRequiredView and then casts the view with castView.
 * The field description passed with each call is the text the finder can use when it reports an
 * error. unbind sets the same six fields back to null.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class MinejobApplyAdapter$ViewHolder$$ViewBinder<T extends MinejobApplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type under it, makes ButterKnife fail here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = (TextView) finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = (TextView) finder.castView(view, R.id.tvApplyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rlCancelApply, "field 'rlCancelApply'");
    target.rlCancelApply = (RelativeLayout) finder.castView(view, R.id.rlCancelApply, "field 'rlCancelApply'");
  }

  @Override
  public void unbind(T target) {
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvJobName = null;
    target.tvApplyTime = null;
    target.tvStatus = null;
    target.rlCancelApply = null;
  }
}
