/*
 * View callback for withdrawals: a success notice, and the minimum amount as raw text.
 */
package com.zenrenex.app.mine.callback;

public interface IWithdrawView {
    void onWithdrawalsSuccess();

    void onSelectMinMoneySuccess(String result);
}
