/*
 * Binds the cell container rl, the picture iv and the remove mark ivRemove of
 * PublishImgAdapter.ViewHolder from an inflated publish-image cell, and sets all three to null on
 * unbind. Each id is a required lookup, so a cell layout missing any of them fails binding with an
 * error naming the field.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenrenex.app.R;

public class PublishImgAdapter$ViewHolder$$ViewBinder<T extends PublishImgAdapter.ViewHolder> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'");
    target.ivRemove = finder.castView(view, R.id.ivRemove, "field 'ivRemove'");
  }

  @Override public void unbind(T target) {
    target.rl = null;
    target.iv = null;
    target.ivRemove = null;
  }
}
