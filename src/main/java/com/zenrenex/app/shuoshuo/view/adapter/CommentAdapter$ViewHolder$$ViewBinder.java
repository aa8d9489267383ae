/*
 * Binds the comment row's tvComment view into CommentAdapter.ViewHolder when the holder calls
 * ButterKnife.bind, and sets that field back to null on unbind.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenrenex.app.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // This lookup is required, so a row without tvComment fails binding with an error that names
    // the field.
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
  }

  @Override public void unbind(T target) {
    target.tvComment = null;
  }
}
