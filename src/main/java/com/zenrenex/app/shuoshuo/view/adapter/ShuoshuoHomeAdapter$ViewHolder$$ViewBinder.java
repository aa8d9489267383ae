/*
 * Attaches the twelve views of a post row to a ShuoshuoHomeAdapter.ViewHolder and sets those
 * fields back to null on unbind. The twelve are the avatar, name, time, text, image grid, the
 * three counters, the like, comment and share containers, and the like icon. No click handlers are
 * attached here; the holder's showData sets them each time a row is bound.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MultiImageView;

public class ShuoshuoHomeAdapter$ViewHolder$$ViewBinder<T extends ShuoshuoHomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a row layout missing any of these ids fails at bind
    // time with a message naming the field, instead of leaving a null field for showData to hit.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.multiImagView, "field 'multiImagView'");
    // castView also checks the type, so the view with id multiImagView must be a MultiImageView
    // for the grid's setList and item listener to work.
    target.multiImagView = finder.castView(view, R.id.multiImagView, "field 'multiImagView'");
    view = finder.findRequiredView(source, R.id.tvThumbNum, "field 'tvThumbNum'");
    target.tvThumbNum = finder.castView(view, R.id.tvThumbNum, "field 'tvThumbNum'");
    view = finder.findRequiredView(source, R.id.tvDiscussNum, "field 'tvDiscussNum'");
    target.tvDiscussNum = finder.castView(view, R.id.tvDiscussNum, "field 'tvDiscussNum'");
    view = finder.findRequiredView(source, R.id.tvShareNum, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tvShareNum, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.llThumb, "field 'llThumb'");
    target.llThumb = finder.castView(view, R.id.llThumb, "field 'llThumb'");
    view = finder.findRequiredView(source, R.id.llDiscuss, "field 'llDiscuss'");
    target.llDiscuss = finder.castView(view, R.id.llDiscuss, "field 'llDiscuss'");
    view = finder.findRequiredView(source, R.id.llShare, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.ivThumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.ivThumb, "field 'ivThumb'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no references to the row's views.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDes = null;
    target.multiImagView = null;
    target.tvThumbNum = null;
    target.tvDiscussNum = null;
    target.tvShareNum = null;
    target.llThumb = null;
    target.llDiscuss = null;
    target.llShare = null;
    target.ivThumb = null;
  }
}
