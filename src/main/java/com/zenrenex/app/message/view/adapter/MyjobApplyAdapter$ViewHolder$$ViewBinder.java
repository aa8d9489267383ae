/*
 * Connects the views of a job-application row to the holder's fields and clears them again. bind
 * looks up each id through the finder and casts the text views and the relative layout to their
 * field types, and unbind nulls all seven fields so a discarded holder no longer references its
 * row.
 */
package com.zenrenex.app.message.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class MyjobApplyAdapter$ViewHolder$$ViewBinder<T extends MyjobApplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tvApplyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.rlCancelApply, "field 'rlCancelApply'");
    target.rlCancelApply = finder.castView(view, R.id.rlCancelApply, "field 'rlCancelApply'");
    view = finder.findRequiredView(source, R.id.tvCancelApply, "field 'tvCancelApply'");
    target.tvCancelApply = finder.castView(view, R.id.tvCancelApply, "field 'tvCancelApply'");
    // ivDot is declared as a plain View, so it is assigned without a cast; findRequiredView still
    // fails with the field name in its message if the id is missing.
    view = finder.findRequiredView(source, R.id.ivDot, "field 'ivDot'");
    target.ivDot = view;
  }

  @Override public void unbind(T target) {
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvJobName = null;
    target.tvApplyTime = null;
    target.rlCancelApply = null;
    target.tvCancelApply = null;
    target.ivDot = null;
  }
}
