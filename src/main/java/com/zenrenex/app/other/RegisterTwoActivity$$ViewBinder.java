/*
 * Binds RegisterTwoActivity's six view fields from its layout. bind finds each required view by id
 * and casts it into its field. The head container and the submit view also get a debouncing click
 * listener that forwards to onViewClicked. unbind clears those six fields again.
 */
package com.zenrenex.app.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class RegisterTwoActivity$$ViewBinder<T extends RegisterTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // The head row, not the image inside it, takes the click that opens the picture choice.
    view = finder.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = finder.castView(view, R.id.rlHead, "field 'rlHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gender radio buttons get no listener; their state is only read when registering.
    view = finder.findRequiredView(source, R.id.rbMale, "field 'rbMale'");
    target.rbMale = finder.castView(view, R.id.rbMale, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rbFeMale, "field 'rbFeMale'");
    target.rbFeMale = finder.castView(view, R.id.rbFeMale, "field 'rbFeMale'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etNick, "field 'etNick'");
    target.etNick = finder.castView(view, R.id.etNick, "field 'etNick'");
  }

  /**
   * Listeners stay attached; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.rlHead = null;
    target.rbMale = null;
    target.rbFeMale = null;
    target.tvLogin = null;
    target.etNick = null;
  }
}
