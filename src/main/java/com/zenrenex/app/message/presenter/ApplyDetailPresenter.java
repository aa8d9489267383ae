/*
 * Fetches the detail of one invitation or application through the inherited mRequestClient. It
 * parses the raw JSON response itself and passes an ApplyDetailBean to the view only when
 * JSONParseUtils.isSuccessRequest accepts the response.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.message.callback.IApplyDetailView;
import com.zenrenex.app.message.model.ApplyDetailBean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ApplyDetailPresenter extends BasePresenter {
    /**
     * Null when the one-argument constructor is used; the parsed detail is then built but never
     * delivered.
     */
    private IApplyDetailView callback;

    public ApplyDetailPresenter(Context context) {
        super(context);
    }

    public ApplyDetailPresenter(Context context, IApplyDetailView callback) {
        super(context);
        this.callback = callback;
    }

    public void invitationDetails(String id, final String applyStatusId, String readUnread) {
        mRequestClient.invitationDetails(id, applyStatusId, readUnread)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ApplyDetailBean bean = new ApplyDetailBean();
                        // The status comes from the caller, not the response, so the view gets
                        // back the status it asked about; it is final so the anonymous subscriber
                        // can capture it.
                        bean.applyStatusId = applyStatusId;
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                bean.parseData(jsonObject);
                                if (callback != null) {
                                    callback.onApplyDetailSuccess(bean);
                                }
                            }
                        } catch (Exception e) {
                            // A body that is not valid JSON, or a failure inside parseData, ends
                            // here, and the view gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
