/*
 * Binds StartActivity's single image view. bind finds the required view by id and casts it into
 * ivImage, and unbind sets that field back to null.
 */
package com.zenrenex.app.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
  }
}
