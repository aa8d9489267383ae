/*
 * Connects the detail screen's layout views to its fields and click handling once the layout is
 * set. bind looks up each required view by id in the source, casts it into the matching field of
 * the target, and gives six clickable views a debouncing listener. Each listener forwards to the
 * target's single onViewClicked, which tells the views apart by id. unbind clears the fifteen
 * fields again, so bind must run after setContentView and unbind only after bind.
 */
package com.zenrenex.app.shuoshuo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MultiImageView;
import com.zenrenex.app.shuoshuo.view.widget.CommentListView;

public class ShuoshuoDetailActivity$$ViewBinder<T extends ShuoshuoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description names the field or method in the error ButterKnife raises when an id is
   * missing from the layout, so a layout change that drops any of these views fails at bind time
   * rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.multiImagView, "field 'multiImagView'");
    target.multiImagView = finder.castView(view, R.id.multiImagView, "field 'multiImagView'");
    view = finder.findRequiredView(source, R.id.tvThumbNum, "field 'tvThumbNum'");
    target.tvThumbNum = finder.castView(view, R.id.tvThumbNum, "field 'tvThumbNum'");
    // The description mentions both a field and a method because this view is stored and also gets
    // a click listener below.
    view = finder.findRequiredView(source, R.id.llThumb, "field 'llThumb' and method 'onViewClicked'");
    target.llThumb = finder.castView(view, R.id.llThumb, "field 'llThumb'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick double tap does not run onViewClicked twice.
        @Override public void doClick(
          View p0
        ) {
          // Every clickable view goes to the same handler, which switches on the view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDiscussNum, "field 'tvDiscussNum'");
    target.tvDiscussNum = finder.castView(view, R.id.tvDiscussNum, "field 'tvDiscussNum'");
    view = finder.findRequiredView(source, R.id.llDiscuss, "field 'llDiscuss' and method 'onViewClicked'");
    target.llDiscuss = finder.castView(view, R.id.llDiscuss, "field 'llDiscuss'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvShareNum, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tvShareNum, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.commentListView, "field 'commentListView'");
    target.commentListView = finder.castView(view, R.id.commentListView, "field 'commentListView'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivThumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.ivThumb, "field 'ivThumb'");
    // tvPublish only gets a listener and has no field, so unbind has nothing of it to clear; the
    // same holds for ivBack below.
    view = finder.findRequiredView(source, R.id.tvPublish, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which go away with the
   * activity.
   */
  @Override public void unbind(T target) {
    target.multiImagView = null;
    target.tvThumbNum = null;
    target.llThumb = null;
    target.tvDiscussNum = null;
    target.llDiscuss = null;
    target.tvShareNum = null;
    target.llShare = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDes = null;
    target.etComment = null;
    target.commentListView = null;
    target.tvRight = null;
    target.ivThumb = null;
  }
}
