/*
 * Receives a WorkNoticeBean of three integer counters through onSelelcCount.
 */
package com.zenrenex.app.message.callback;

import com.zenrenex.app.message.model.WorkNoticeBean;

public interface IWorkNoticeView {

    void onSelelcCount(WorkNoticeBean bean);

}
