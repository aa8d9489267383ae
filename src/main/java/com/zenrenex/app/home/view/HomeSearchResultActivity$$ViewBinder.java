/*
 * Binds the views of the HomeSearchResultActivity layout to the activity's fields and wires its
 * filter-bar and cancel clicks. bind looks up each required view by id in source, casts it to the
 * field's type and stores it on target. It then gives five views debounced click listeners that
 * all forward to target.onViewClicked. unbind only nulls the eight view fields again.
 */
package com.zenrenex.app.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because only fields
 * declared on HomeSearchResultActivity are touched.
 */
public class HomeSearchResultActivity$$ViewBinder<T extends HomeSearchResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views. The quoted string names the field or method and is
     * used in the message raised when a required view is missing.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        // castView checks the found view against the field's type, so a layout whose etSearch is
        // not an EditText fails here rather than at first use.
        target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
        target.myListView = (MyListView) finder.castView(view, R.id.myListView, "field 'myListView'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.llzwsx, "field 'llzwsx'");
        target.llzwsx = (LinearLayout) finder.castView(view, R.id.llzwsx, "field 'llzwsx'");
        view = (View) finder.findRequiredView(source, R.id.tvLocationSelect, "field 'tvLocationSelect'");
        target.tvLocationSelect = (TextView) finder.castView(view, R.id.tvLocationSelect, "field 'tvLocationSelect'");
        view = (View) finder.findRequiredView(source, R.id.tvJobSelect, "field 'tvJobSelect'");
        target.tvJobSelect = (TextView) finder.castView(view, R.id.tvJobSelect, "field 'tvJobSelect'");
        view = (View) finder.findRequiredView(source, R.id.tvSalarySort, "field 'tvSalarySort'");
        target.tvSalarySort = (TextView) finder.castView(view, R.id.tvSalarySort, "field 'tvSalarySort'");
        view = (View) finder.findRequiredView(source, R.id.tvOtherSelect, "field 'tvOtherSelect'");
        target.tvOtherSelect = (TextView) finder.castView(view, R.id.tvOtherSelect, "field 'tvOtherSelect'");
        ((View) finder.findRequiredView(source, R.id.rlLocationSelect, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable step
            // runs on the main thread, so a double tap opens a filter popup only once.
            public void doClick(View p0) {
                // All five views call the same method, and onViewClicked tells them apart by view
                // id, so a new clickable id must also be added to its switch.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlJobSelect, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlSalarySort, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlOtherSelect, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay on the views, which still
     * hold the target.
     */
    public void unbind(T target) {
        target.etSearch = null;
        target.myListView = null;
        target.refreshLayout = null;
        target.llzwsx = null;
        target.tvLocationSelect = null;
        target.tvJobSelect = null;
        target.tvSalarySort = null;
        target.tvOtherSelect = null;
    }
}
