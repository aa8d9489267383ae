/*
 * Receives the loaded CSDetailBean for one entry after a successful request.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.CSDetailBean;

public interface ISuggestDetailView {

    void onLoadDataSuccess(CSDetailBean bean);
}
