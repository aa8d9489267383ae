/*
 * Receives GztDetailPresenter's detail rows, but only when the list is non-empty.
 */
package com.zenrenex.app.mine.view.onjobdetail.callback;

import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;

public interface IGztDetailView {

    void onLoadDataListSuccess(GztDetailBean data);

}
