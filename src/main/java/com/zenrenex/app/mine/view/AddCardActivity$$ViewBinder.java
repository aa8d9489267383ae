/*
 * Connects AddCardActivity's annotated fields to the views in its layout by ID, and routes clicks
 * on the bank selector and the save button to onViewClicked. bind looks up each required view in
 * the source, casts it to the field's type and stores it in the target. unbind clears the same
 * five fields, so the activity holds no views afterwards.
 */
package com.zenrenex.app.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the ID, so renaming a
    // view or field means updating these strings and IDs together.
    view = finder.findRequiredView(source, R.id.rlSelectBank, "field 'rlSelectBank' and method 'onViewClicked'");
    target.rlSelectBank = finder.castView(view, R.id.rlSelectBank, "field 'rlSelectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tvBankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etBankNum, "field 'etBankNum'");
    target.etBankNum = finder.castView(view, R.id.etBankNum, "field 'etBankNum'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlSelectBank = null;
    target.tvBankName = null;
    target.etName = null;
    target.etBankNum = null;
    target.tvSave = null;
  }
}
