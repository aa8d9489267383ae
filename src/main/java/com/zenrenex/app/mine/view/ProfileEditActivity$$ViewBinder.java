/*
 * Connects the views of ProfileEditActivity's layout to the activity's fields and click handler.
 * bind runs during ButterKnife.bind(this) in the activity's onCreate, after setContentView, and
 * unbind runs from ButterKnife.unbind in onDestroy. bind looks up each id on the source, casts it
 * and stores it in a package-private field of the target. On the five clickable containers and the
 * save text it installs a listener that forwards to target.onViewClicked, which then switches on
 * the view id. unbind clears only the fields that bind filled.
 */
package com.zenrenex.app.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class ProfileEditActivity$$ViewBinder<T extends ProfileEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the quoted
    // description names the field in that error; castView then converts the view to the declared
    // field type.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = finder.castView(view, R.id.rlHead, "field 'rlHead'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etNick, "field 'etNick'");
    target.etNick = finder.castView(view, R.id.etNick, "field 'etNick'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvBorn, "field 'tvBorn'");
    target.tvBorn = finder.castView(view, R.id.tvBorn, "field 'tvBorn'");
    view = finder.findRequiredView(source, R.id.etCard, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.etCard, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.etNative, "field 'etNative'");
    target.etNative = finder.castView(view, R.id.etNative, "field 'etNative'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.rlEducation, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = finder.castView(view, R.id.rlEducation, "field 'rlEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLiveLocation, "field 'tvLiveLocation'");
    target.tvLiveLocation = finder.castView(view, R.id.tvLiveLocation, "field 'tvLiveLocation'");
    view = finder.findRequiredView(source, R.id.rlLiveLocation, "field 'rlLiveLocation' and method 'onViewClicked'");
    target.rlLiveLocation = finder.castView(view, R.id.rlLiveLocation, "field 'rlLiveLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHopeLocation, "field 'tvHopeLocation'");
    target.tvHopeLocation = finder.castView(view, R.id.tvHopeLocation, "field 'tvHopeLocation'");
    view = finder.findRequiredView(source, R.id.rlHopeLocation, "field 'rlHopeLocation' and method 'onViewClicked'");
    target.rlHopeLocation = finder.castView(view, R.id.rlHopeLocation, "field 'rlHopeLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is the title-bar text set to "保存" by the activity, so this listener is what starts
    // saveInfo.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBorn only receives a click listener and is stored in no field, so unbind has nothing to
    // clear for it. The date text it edits is tvBorn.
    view = finder.findRequiredView(source, R.id.rlBorn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these references after onDestroy stops the finished activity from keeping its view
    // tree reachable through these fields.
    target.ivHead = null;
    target.rlHead = null;
    target.etNick = null;
    target.etName = null;
    target.tvBorn = null;
    target.etCard = null;
    target.etNative = null;
    target.etEmail = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.tvLiveLocation = null;
    target.rlLiveLocation = null;
    target.tvHopeLocation = null;
    target.rlHopeLocation = null;
    target.tvRight = null;
  }
}
