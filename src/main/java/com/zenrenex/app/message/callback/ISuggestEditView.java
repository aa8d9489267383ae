/*
 * Two success callbacks: one delivers the CSTypeBean choices, the other signals a finished publish
 * without data.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.CSTypeBean;

import java.util.List;

public interface ISuggestEditView {

    void onComplaintsSuggestionsSuccess(List<CSTypeBean> bean);

    void onpublishedCSSuccess();
}
