/*
 * Binds the eleven views of one job-list row to the matching fields of a
 * SelectModuleDetailAdapter.ViewHolder, and later clears them. The holder's constructor triggers
 * bind through ButterKnife.bind, passing the inflated row as source. unbind reverses it. Both
 * methods must cover the same fields, so a field added to the holder needs a lookup here and a
 * null-out in unbind.
 */
package com.zenrenex.app.home.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;

public class SelectModuleDetailAdapter$ViewHolder$$ViewBinder<T extends SelectModuleDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is cast and stored at once,
    // so only the holder field keeps the reference.
    View view;
    // Each lookup is required: if the row layout has no view with this id, the finder fails with
    // the quoted field name in its message instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    // castView checks the found view against the field type, so an id pointing at a non-ImageView
    // fails here rather than later in showData.
    target.ivLogo = (ImageView) finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = (View) finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tvWorkExperience, "field 'tvWorkExperience'");
    target.tvWorkExperience = (TextView) finder.castView(view, R.id.tvWorkExperience, "field 'tvWorkExperience'");
    view = (View) finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = (TextView) finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = (TextView) finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = (View) finder.findRequiredView(source, R.id.tvDemandNum, "field 'tvDemandNum'");
    target.tvDemandNum = (TextView) finder.castView(view, R.id.tvDemandNum, "field 'tvDemandNum'");
    view = (View) finder.findRequiredView(source, R.id.tvApplyNum, "field 'tvApplyNum'");
    target.tvApplyNum = (TextView) finder.castView(view, R.id.tvApplyNum, "field 'tvApplyNum'");
    // The tag container is the app's own TagFlowLayout, cast the same way as the standard widgets.
    view = (View) finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    target.tagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row views; showData would then hit
    // null fields until bind runs again.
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
