/*
 * Connects MineCollectAdapter.ViewHolder to its row. bind uses ButterKnife's Finder to find four
 * TextViews and the rlCancelApply RelativeLayout in the source by id and stores them on the
 * holder. unbind sets those five fields to null. Each lookup is required, so a layout missing one
 * of these ids makes binding fail with the quoted field name.
 */
package com.zenrenex.app.mine.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class MineCollectAdapter$ViewHolder$$ViewBinder<T extends MineCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tvApplyTime, "field 'tvApplyTime'");
    // The cast target follows from the field's type, so the view with id rlCancelApply has to be a
    // RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.rlCancelApply, "field 'rlCancelApply'");
    target.rlCancelApply = finder.castView(view, R.id.rlCancelApply, "field 'rlCancelApply'");
  }

  /**
   * Clears only the holder's references; a click listener set on rlCancelApply stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvJobName = null;
    target.tvApplyTime = null;
    target.rlCancelApply = null;
  }
}
