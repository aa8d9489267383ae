/*
 * Receives the paged result that GjjHomePresenter loads, whenever it is non-null.
 */
package com.zenrenex.app.mine.view.onjobdetail.callback;

import com.zenrenex.app.mine.view.onjobdetail.model.GjjHomeBean;

public interface IGjjHomeView {

    void onLoadDataListSuccess(GjjHomeBean data);

}
