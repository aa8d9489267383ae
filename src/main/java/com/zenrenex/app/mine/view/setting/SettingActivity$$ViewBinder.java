/*
 * Binds SettingActivity with ButterKnife. ivNewVersion, tvVersion and tvLogOut are stored in
 * target fields. Five views, tvLogOut and four rows, send their taps to target.onViewClicked. The
 * rows rlAccountInfo, rlAboutUs, rlUserAgreements and rlNewVersion are looked up only to attach
 * listeners and get no field. All lookups are required, so a layout missing any of these ids fails
 * in bind. unbind clears only the three stored fields.
 */
package com.zenrenex.app.mine.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class SettingActivity$$ViewBinder<T extends com.zenrenex.app.mine.view.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivNewVersion, "field 'ivNewVersion'");
    target.ivNewVersion = finder.castView(view, R.id.ivNewVersion, "field 'ivNewVersion'");
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = finder.castView(view, R.id.tvLogOut, "field 'tvLogOut'");
    // Each view gets its own debouncing listener, but all of them call the same onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAccountInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAboutUs, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUserAgreements, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlNewVersion, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled here. The listeners set in bind remain on their views.
    target.ivNewVersion = null;
    target.tvVersion = null;
    target.tvLogOut = null;
  }
}
