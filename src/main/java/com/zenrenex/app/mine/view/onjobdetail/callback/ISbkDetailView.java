/*
 * Receives SbkDetailPresenter's detail rows; SbkDetailActivity fills its list from them.
 */
package com.zenrenex.app.mine.view.onjobdetail.callback;

import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;

public interface ISbkDetailView {

    void onLoadDataListSuccess(GztDetailBean data);

}
