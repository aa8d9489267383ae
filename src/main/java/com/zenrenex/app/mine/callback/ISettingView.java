/*
 * View callback signalling a successful app update version query, with no payload.
 */
package com.zenrenex.app.mine.callback;

public interface ISettingView {
    void onqueryAppUpdateVersionSuccess();
}
