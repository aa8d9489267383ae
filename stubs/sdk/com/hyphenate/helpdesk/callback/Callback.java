/* Stand-in for the Hyphenate helpdesk SDK: result callback of login/logout. */
package com.hyphenate.helpdesk.callback;

/**
 * 操作回调
 */
public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
