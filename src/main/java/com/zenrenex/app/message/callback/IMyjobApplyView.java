/*
 * Receives one loaded MyjobApplyListBean page once its request succeeds.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.MyjobApplyListBean;

public interface IMyjobApplyView {

    void onLoadDataListSuccess(MyjobApplyListBean bean);
}
