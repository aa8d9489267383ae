/*
 * Binds WithdrawActivity's eleven view fields from its layout, wires four clickable views to its
 * single onViewClicked handler, and clears those fields again on unbind. Each view is found and
 * cast in turn. A missing id or a wrong widget type stops binding with an error that names the
 * field or method.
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

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener attaches to the view
    // fetched just before it.
    View view;
    view = finder.findRequiredView(source, R.id.etInput, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.etInput, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tvNote, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // re-enable posted after the current click has run, so a quick double tap on confirm fires
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Each handler forwards the clicked view, and onViewClicked tells the four views apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tvBankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tvBankNum, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tvBankNum, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.rlSelectCard, "field 'rlSelectCard' and method 'onViewClicked'");
    target.rlSelectCard = finder.castView(view, R.id.rlSelectCard, "field 'rlSelectCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvAllMoney gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvAllMoney, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the click listeners stay on
    // the views themselves.
    target.etInput = null;
    target.tvNote = null;
    target.tvConfirm = null;
    target.ivIcon = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.rlSelectCard = null;
    target.tvBalance = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
  }
}
