/*
 * View callback fired by ChangePwdPresenter after the server confirms a password change.
 */
package com.zenrenex.app.mine.callback;

public interface IChangePwdView {
    void onModifyPwdSuccess();
}
