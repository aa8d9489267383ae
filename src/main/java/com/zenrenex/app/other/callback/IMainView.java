/*
 * Callback that receives the home data bean once it has loaded.
 */
package com.zenrenex.app.other.callback;

import com.zenrenex.app.message.model.MessageHomeBean;

public interface IMainView {
    /**
     * Description 数据加载成功后
     */
    void onLoadDataSuccess(MessageHomeBean bean);
}
