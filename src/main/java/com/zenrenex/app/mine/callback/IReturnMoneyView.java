package com.zenrenex.app.mine.callback;

/**
 * View callback fired when ReturnMoneyPresenter's materialScience request is judged successful.
 */
public interface IReturnMoneyView {
    void onMaterialScienceSuccess();
}
