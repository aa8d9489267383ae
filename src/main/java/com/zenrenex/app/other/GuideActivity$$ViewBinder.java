/*
 * Finds the required guide view in the source and stores it in GuideActivity's guide field; unbind
 * sets that field back to null so the activity no longer holds the pager.
 */
package com.zenrenex.app.other;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
        target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    }

    @Override
    public void unbind(T target) {
        target.guide = null;
    }
}
