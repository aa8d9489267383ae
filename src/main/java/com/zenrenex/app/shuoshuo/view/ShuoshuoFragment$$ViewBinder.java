/*
 * Looks up the screen's views by id, stores them in the target's fields and sends clicks on three
 * of those views to the target's onViewClicked. The unbind method reverses only the field
 * assignments. bind must run before any bound field is read.
 */
package com.zenrenex.app.shuoshuo.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;

public class ShuoshuoFragment$$ViewBinder<T extends ShuoshuoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field or method being bound, and the finder uses it in
        // the error it raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid repeated taps are not all delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rollpagerview = finder.castView(finder.findRequiredView(source, R.id.rollpagerview, "field 'rollpagerview'"), R.id.rollpagerview, "field 'rollpagerview'");
        target.myListView = finder.castView(finder.findRequiredView(source, R.id.myListView, "field 'myListView'"), R.id.myListView, "field 'myListView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.marqueeTextView = finder.castView(finder.findRequiredView(source, R.id.marqueeTextView, "field 'marqueeTextView'"), R.id.marqueeTextView, "field 'marqueeTextView'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        // rlMessageCenter gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.rlMessageCenter, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are set to null here; the listeners attached in bind stay on their
        // views.
        target.ivEdit = null;
        target.ivBack = null;
        target.rollpagerview = null;
        target.myListView = null;
        target.refreshLayout = null;
        target.marqueeTextView = null;
        target.tvNum = null;
    }
}
