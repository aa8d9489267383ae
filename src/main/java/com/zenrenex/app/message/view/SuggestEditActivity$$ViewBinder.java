package com.zenrenex.app.message.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

/**
 * Wires the views of SuggestEditActivity to its fields and routes clicks on tvRight and llProblem
 * to onViewClicked.
 */
public class SuggestEditActivity$$ViewBinder<T extends com.zenrenex.app.message.view.SuggestEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so every bound id must exist
    // in activity_suggest.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // The debouncing listener drops a second click that arrives before the next frame, so a fast
    // double tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbLeft, "field 'rbLeft'");
    target.rbLeft = finder.castView(view, R.id.rbLeft, "field 'rbLeft'");
    view = finder.findRequiredView(source, R.id.rbRight, "field 'rbRight'");
    target.rbRight = finder.castView(view, R.id.rbRight, "field 'rbRight'");
    view = finder.findRequiredView(source, R.id.etSuggest, "field 'etSuggest'");
    target.etSuggest = finder.castView(view, R.id.etSuggest, "field 'etSuggest'");
    view = finder.findRequiredView(source, R.id.tvProblemName, "field 'tvProblemName'");
    target.tvProblemName = finder.castView(view, R.id.tvProblemName, "field 'tvProblemName'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCard, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.etCard, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.etLocation, "field 'etLocation'");
    target.etLocation = finder.castView(view, R.id.etLocation, "field 'etLocation'");
    view = finder.findRequiredView(source, R.id.etJobNum, "field 'etJobNum'");
    target.etJobNum = finder.castView(view, R.id.etJobNum, "field 'etJobNum'");
    // llProblem has no field, so only its click is bound.
    view = finder.findRequiredView(source, R.id.llProblem, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.etSuggest = null;
    target.tvProblemName = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;
    target.etLocation = null;
    target.etJobNum = null;
  }
}
