/*
 * Callback that receives system content, a title and a body, once fetched.
 */
package com.zenrenex.app.other.callback;

import com.zenrenex.app.other.model.CommonProtocolBean;

public interface ISystemContentView {

    /**
     * Description 查询系统内容成功后
     */
    void onQuerySystemContentSuccess(CommonProtocolBean bean);
}
