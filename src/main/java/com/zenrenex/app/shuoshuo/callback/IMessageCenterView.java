/*
 * Receives the message list that MessageCenterPresenter parses from an accepted reply.
 */
package com.zenrenex.app.shuoshuo.callback;

import com.zenrenex.app.shuoshuo.model.MessageCenterBean;

import java.util.List;

public interface IMessageCenterView {

    /**
     * 消息列表加载
     * @param beanList
     */
    void onLoadDataListSuccess(List<MessageCenterBean> beanList);
}
