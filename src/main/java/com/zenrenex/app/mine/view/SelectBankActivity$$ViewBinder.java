/*
 * Looks up the list view in the inflated layout and stores it in the activity's listView field on
 * bind, then clears that field on unbind.
 */
package com.zenrenex.app.mine.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenrenex.app.R;

public class SelectBankActivity$$ViewBinder<T extends SelectBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks this id; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
