/*
 * Looks up each view the application detail screen needs in the given source, casts it into the
 * matching field of the activity, and wires two click handlers that both call the activity's
 * onViewClicked. unbind later clears those fields. bind must run after the layout has been set,
 * because every lookup is required. A missing id or a view of the wrong type fails binding, and
 * the quoted description in the message names the field or method involved. The fields are filled
 * in a fixed order, but none depends on another, so the order only decides which failure is
 * reported first.
 */
package com.zenrenex.app.message.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

/**
 * The bound T lets this binder serve ApplyDetailActivity or a subclass. The activity's fields are
 * written directly, so they need at least package access.
 */
public class ApplyDetailActivity$$ViewBinder<T extends ApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tvApplyTime, "field 'tvApplyTime'");
    // llJobDetail is both a field and a click target, so its description names both uses. The same
    // view reference also receives the listener set just below.
    view = finder.findRequiredView(source, R.id.llJobDetail, "field 'llJobDetail' and method 'onViewClicked'");
    target.llJobDetail = finder.castView(view, R.id.llJobDetail, "field 'llJobDetail'");
    // The debouncing listener drops clicks that arrive before the next pass of the main thread, so
    // a quick double tap on the job row opens the job detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llResultFail, "field 'llResultFail'");
    target.llResultFail = finder.castView(view, R.id.llResultFail, "field 'llResultFail'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvInterviewAddress, "field 'tvInterviewAddress'");
    target.tvInterviewAddress = finder.castView(view, R.id.tvInterviewAddress, "field 'tvInterviewAddress'");
    view = finder.findRequiredView(source, R.id.tvServicePhone, "field 'tvServicePhone'");
    target.tvServicePhone = finder.castView(view, R.id.tvServicePhone, "field 'tvServicePhone'");
    view = finder.findRequiredView(source, R.id.llResultOrdering, "field 'llResultOrdering'");
    target.llResultOrdering = finder.castView(view, R.id.llResultOrdering, "field 'llResultOrdering'");
    view = finder.findRequiredView(source, R.id.tvWay, "field 'tvWay'");
    target.tvWay = finder.castView(view, R.id.tvWay, "field 'tvWay'");
    view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tvNote, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.llResultSuccess, "field 'llResultSuccess'");
    target.llResultSuccess = finder.castView(view, R.id.llResultSuccess, "field 'llResultSuccess'");
    view = finder.findRequiredView(source, R.id.ivOne, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.ivOne, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.ivTwo, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.ivTwo, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.ivThree, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.ivThree, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.not_pass, "field 'not_pass'");
    target.not_pass = finder.castView(view, R.id.not_pass, "field 'not_pass'");
    view = finder.findRequiredView(source, R.id.tvResultContent, "field 'tvResultContent'");
    target.tvResultContent = finder.castView(view, R.id.tvResultContent, "field 'tvResultContent'");
    // ivBack gets only a click listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvJobName = null;
    target.tvApplyTime = null;
    target.llJobDetail = null;
    target.llResultFail = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvInterviewAddress = null;
    target.tvServicePhone = null;
    target.llResultOrdering = null;
    target.tvWay = null;
    target.tvNote = null;
    target.llResultSuccess = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tvResult = null;
    target.not_pass = null;
    target.tvResultContent = null;
  }
}
