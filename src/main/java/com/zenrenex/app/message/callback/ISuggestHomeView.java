/*
 * Receives the loaded SuggestHomeBean with its two counters after success.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.SuggestHomeBean;

public interface ISuggestHomeView {

    void onLoadDataSuccess(SuggestHomeBean bean);
}
