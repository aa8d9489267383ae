/*
 * Connects OtherSelectPopupWindow to its inflated layout. bind looks up the four tag flow layouts
 * by id, casts them and stores them in the target's fields. It then wires the reset and confirm
 * views to the target's single onViewClicked handler, which tells them apart by view id. It runs
 * when the popup calls ButterKnife.bind with its inflated view as source. unbind clears only the
 * four view fields and leaves the click listeners in place.
 */
package com.zenrenex.app.common.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;

public class OtherSelectPopupWindow$$ViewBinder<T extends OtherSelectPopupWindow> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent
        // from the source view, so a layout missing any of these ids stops binding at that point.
        view = (View) finder.findRequiredView(source, R.id.tagFlowLayoutGznx, "field 'tagFlowLayoutGznx'");
        target.tagFlowLayoutGznx = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayoutGznx, "field 'tagFlowLayoutGznx'");
        view = (View) finder.findRequiredView(source, R.id.tagFlowLayoutFbrq, "field 'tagFlowLayoutFbrq'");
        target.tagFlowLayoutFbrq = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayoutFbrq, "field 'tagFlowLayoutFbrq'");
        view = (View) finder.findRequiredView(source, R.id.tagFlowLayoutXlyq, "field 'tagFlowLayoutXlyq'");
        target.tagFlowLayoutXlyq = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayoutXlyq, "field 'tagFlowLayoutXlyq'");
        view = (View) finder.findRequiredView(source, R.id.tagFlowLayoutGsgm, "field 'tagFlowLayoutGsgm'");
        target.tagFlowLayoutGsgm = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayoutGsgm, "field 'tagFlowLayoutGsgm'");
        view = (View) finder.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
        // The debouncing listener keeps a quick double tap on reset or confirm from calling
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tagFlowLayoutGznx = null;
        target.tagFlowLayoutFbrq = null;
        target.tagFlowLayoutXlyq = null;
        target.tagFlowLayoutGsgm = null;
    }
}
