/*
 * View callback fired by ChangePhoneTwoPresenter when the server accepts the new phone number.
 */
package com.zenrenex.app.mine.callback;

public interface IChangePhoneTwoView {
    void onChangeTelephoneSuccess();
}
