/*
 * Fills SalarySortPopupWindow's single tag flow layout from the inflated sort layout when
 * ButterKnife.bind runs, failing if that id is absent. unbind clears the field again.
 */
package com.zenrenex.app.common.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;

public class SalarySortPopupWindow$$ViewBinder<T extends SalarySortPopupWindow> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        target.tagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tagFlowLayout = null;
    }
}
