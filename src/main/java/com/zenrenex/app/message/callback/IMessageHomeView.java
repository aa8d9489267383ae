/*
 * Receives a loaded MessageHomeBean of counters once its request succeeds.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.MessageHomeBean;

public interface IMessageHomeView {

    void onLoadDataSuccess(MessageHomeBean bean);
}
