/*
 * Looks up the six views of the password-reset screen in the given source, stores them in the
 * matching fields of ForgetPwdActivity, and routes taps on the get-code and save views to its
 * onViewClicked. bind must run before the activity reads any of these fields, and unbind clears
 * them again so the activity no longer holds the views.
 */
package com.zenrenex.app.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so
        // every id listed here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
        // Both clickable views share one target method, which tells them apart by view id; the
        // debouncing listener drops a repeat tap that arrives before the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.etNewPwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.etNewPwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.etConfirmPwd, "field 'etConfirmPwd'");
        target.etConfirmPwd = finder.castView(view, R.id.etConfirmPwd, "field 'etConfirmPwd'");
    }

    @Override
    public void unbind(T target) {
        target.tvGetCode = null;
        target.tvSave = null;
        target.etPhone = null;
        target.etCode = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
    }
}
