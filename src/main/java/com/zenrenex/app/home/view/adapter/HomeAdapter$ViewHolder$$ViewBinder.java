/*
 * Binds a home list row: each of the eleven views in an inflated item layout is found by id and
 * cast into the matching ViewHolder field. No click listeners are attached, so the holder only
 * displays data. unbind nulls the same eleven fields.
 */
package com.zenrenex.app.home.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends HomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so an item layout missing any of these ids fails when the holder
    // is created.
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvWorkExperience, "field 'tvWorkExperience'");
    target.tvWorkExperience = finder.castView(view, R.id.tvWorkExperience, "field 'tvWorkExperience'");
    view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvDemandNum, "field 'tvDemandNum'");
    target.tvDemandNum = finder.castView(view, R.id.tvDemandNum, "field 'tvDemandNum'");
    view = finder.findRequiredView(source, R.id.tvApplyNum, "field 'tvApplyNum'");
    target.tvApplyNum = finder.castView(view, R.id.tvApplyNum, "field 'tvApplyNum'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    target.tagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.tvWorkExperience = null;
    target.tvEducation = null;
    target.tvTime = null;
    target.tvJobName = null;
    target.tvDemandNum = null;
    target.tvApplyNum = null;
    target.tagFlowLayout = null;
  }
}
