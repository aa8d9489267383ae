/*
 * Receives the parsed ApplyDetailBean once its loading request has succeeded.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.ApplyDetailBean;

public interface IApplyDetailView {

    void onApplyDetailSuccess(ApplyDetailBean bean);
}
