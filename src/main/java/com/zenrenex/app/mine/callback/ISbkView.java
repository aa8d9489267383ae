/*
 * View callback receiving an SbkHomeBean once its data loads.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.view.onjobdetail.model.SbkHomeBean;

public interface ISbkView {
    void onLoadDataListSuccess(SbkHomeBean sbkHomeBean);
}
