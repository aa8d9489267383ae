/*
 * Looks up the tvVersion view in the given source through the ButterKnife finder, casts it to the
 * field's type and stores it on the activity. unbind clears that field so the activity stops
 * holding the view.
 */
package com.zenrenex.app.mine.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class VersionInfoActivity$$ViewBinder<T extends VersionInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {

    target.tvVersion = null;
  }
}
