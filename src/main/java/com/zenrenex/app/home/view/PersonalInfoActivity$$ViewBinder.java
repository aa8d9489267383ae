/*
 * Connects PersonalInfoActivity to its layout. bind looks up each required view in the source and
 * casts it into the matching field of the target. It also gives six clickable views listeners that
 * forward to the target's onViewClicked, and unbind later clears the nine view fields. bind must
 * run after the layout is set on the source, because every lookup is required.
 */
package com.zenrenex.app.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

/**
 * The bound T lets the binder write the package-visible fields and call onViewClicked directly on
 * the activity.
 */
public class PersonalInfoActivity$$ViewBinder<T extends com.zenrenex.app.home.view.PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is consumed at once by the cast or by
    // setOnClickListener.
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails here, during bind,
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvBorn, "field 'tvBorn'");
    target.tvBorn = finder.castView(view, R.id.tvBorn, "field 'tvBorn'");
    view = finder.findRequiredView(source, R.id.etCard, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.etCard, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.etNation, "field 'etNation'");
    target.etNation = finder.castView(view, R.id.etNation, "field 'etNation'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.tvLiveLocation, "field 'tvLiveLocation'");
    target.tvLiveLocation = finder.castView(view, R.id.tvLiveLocation, "field 'tvLiveLocation'");
    view = finder.findRequiredView(source, R.id.tvHopeLocation, "field 'tvHopeLocation'");
    target.tvHopeLocation = finder.castView(view, R.id.tvHopeLocation, "field 'tvHopeLocation'");
    // The six click targets share one handler, and onViewClicked tells them apart by view id. Each
    // gets its own debouncing listener, which ignores rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCard, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBorn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlEducation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLiveLocation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlHopeLocation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still reach the target
   * through them.
   */
  @Override
  public void unbind(T target) {
    target.ivCard = null;
    target.etName = null;
    target.tvBorn = null;
    target.etCard = null;
    target.etNation = null;
    target.etEmail = null;
    target.tvEducation = null;
    target.tvLiveLocation = null;
    target.tvHopeLocation = null;
  }
}
