/*
 * Receives one loaded page of complaint entries after a successful request.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.ComplainListBean;

public interface IComplainView {

    void onLoadDataListSuccess(ComplainListBean bean);
}
