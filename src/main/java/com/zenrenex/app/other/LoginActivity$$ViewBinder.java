/*
 * Connects LoginActivity to its layout: six views are looked up and stored in fields, and seven
 * views get a click listener that forwards to onViewClicked. The three third-party login views and
 * the login view are both stored and clickable, the name and password inputs are stored only, and
 * the phone-code, register and forgot-password views are wired for clicks only, so unbind has just
 * the six stored fields to clear.
 */
package com.zenrenex.app.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted description if the id is missing from the
        // bound layout; the description names the field or method that needed it.
        view =finder.findRequiredView(source, R.id.other_weibo_login, "field 'otherWeiboLogin' and method 'onViewClicked'");
        target.otherWeiboLogin = finder.castView(view, R.id.other_weibo_login, "field 'otherWeiboLogin'");
        // The debouncing listener drops a repeat tap that arrives before the next frame, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.other_qq_login, "field 'otherQqLogin' and method 'onViewClicked'");
        target.otherQqLogin = finder.castView(view, R.id.other_qq_login, "field 'otherQqLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.other_weixin_login, "field 'otherWeixinLogin' and method 'onViewClicked'");
        target.otherWeixinLogin = finder.castView(view, R.id.other_weixin_login, "field 'otherWeixinLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etLoginName, "field 'etLoginName'");
        target.etLoginName = finder.castView(view, R.id.etLoginName, "field 'etLoginName'");
        view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
        // No field holds this view, so it is looked up only to attach the listener; the same holds
        // for the register and forgot-password views below.
        view = finder.findRequiredView(source, R.id.tvPhoneCode, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Listeners attached in bind are not removed here; only the six field references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.otherWeiboLogin = null;
        target.otherQqLogin = null;
        target.otherWeixinLogin = null;
        target.tvLogin = null;
        target.etLoginName = null;
        target.etPwd = null;
    }
}
