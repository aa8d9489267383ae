/*
 * Receives one loaded page of system messages as a SystemMsgListBean.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.SystemMsgListBean;

public interface ISystemMsgView {

    void onLoadDataList(SystemMsgListBean bean);
}
