/*
 * Gets the report-reason list and the result of submitting a report, both from
 * ReportDetailPresenter.
 */
package com.zenrenex.app.shuoshuo.callback;

import com.zenrenex.app.shuoshuo.model.ReportDetailBean;

import java.util.List;

public interface IReportDetailView {

    void onQueryReportListSuccess(List<ReportDetailBean> data);

    void onReportSuccess();
}
