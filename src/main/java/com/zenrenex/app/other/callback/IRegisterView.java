/*
 * Callback for registration: told when a code is sent or validated, and handed the agreement
 * content.
 */
package com.zenrenex.app.other.callback;

import com.zenrenex.app.other.model.CommonProtocolBean;

public interface IRegisterView {

    /**
     * Description 获取验证码成功后
     */
    void onReceiveCodeSuccess();

    /**
     * Description 用户协议
     */
    void onQuerySystemContentSuccess(CommonProtocolBean bean);

    /**
     * Description 验证码验证成功后
     */
    void onQueryAppMobileValidateSuccess();


}
