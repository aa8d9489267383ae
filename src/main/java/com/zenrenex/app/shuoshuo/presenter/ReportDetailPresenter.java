/*
 * Drives the report flow for a post: saySayReportList fetches the selectable report reasons and
 * saySayReportMore submits the chosen ones against a post and its author. Both read the reply body
 * as a string and parse it as JSON; only replies accepted by JSONParseUtils reach the
 * IReportDetailView, and errors are printed and otherwise dropped.
 */
package com.zenrenex.app.shuoshuo.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.shuoshuo.callback.IReportDetailView;
import com.zenrenex.app.shuoshuo.model.ReportDetailBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ReportDetailPresenter extends BasePresenter {
    private IReportDetailView callback;
    /**
     * Without the callback both requests still run, but their results go nowhere.
     */
    public ReportDetailPresenter(Context context) {
        super(context);
    }
    public ReportDetailPresenter(Context context, IReportDetailView callback) {
            super(context);
        this.callback = callback;
        }

    public void saySayReportList(){
        mRequestClient.saySayReportList()
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                // Here returnMap itself is the JSON array of reasons, unlike the
                                // message list where the array sits under a list key.
                                List<ReportDetailBean> data = JSONParseUtils.fromJsonArray(returnMap, ReportDetailBean.class);
                                if (callback != null){
                                    callback.onQueryReportListSuccess(data);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The selected reason ids travel as one string, sayReportIds, passed to the request client
     * unchanged.
     */
    public void saySayReportMore(String userId, String sayId, String beReportUserId, String sayReportIds){
        mRequestClient.saySayReportMore(userId,sayId, beReportUserId,sayReportIds)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            // Success carries no data, so onReportSuccess takes no arguments.
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback != null){
                                    callback.onReportSuccess();
                                }
                            }
                        }catch (Exception e){
                            // On a read or parse error onReportSuccess is not called.
                            e.printStackTrace();
                        }

                    }
                });
    }


}
