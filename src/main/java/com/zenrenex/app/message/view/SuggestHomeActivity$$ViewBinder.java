package com.zenrenex.app.message.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrenex.app.R;
import com.zenrenex.app.common.widget.NoScrollViewPager;

/**
 * Binds ivRight, tabLayout and viewPager. Only ivRight gets a click handler, and it is routed to
 * onViewClicked.
 */
public class SuggestHomeActivity$$ViewBinder<T extends com.zenrenex.app.message.view.SuggestHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the id is absent from activity_suggest_home.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.ivRight = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
