/*
 * Receives GztHomePresenter's paged result, which is passed on without any null check.
 */
package com.zenrenex.app.mine.view.onjobdetail.callback;

import com.zenrenex.app.mine.view.onjobdetail.model.GztHomeBean;

public interface IGztHomeView {

    void onLoadDataListSuccess(GztHomeBean data);

}
