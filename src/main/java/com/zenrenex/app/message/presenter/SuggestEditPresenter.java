/*
 * Supports submitting a complaint or suggestion. complaintsSuggestions loads the selectable
 * problem categories as CSTypeBean entries, and publishedCS posts the filled-in form. Both read
 * the raw response body as JSON and check it with JSONParseUtils.isSuccessRequest. Each notifies
 * the view only on success. Any exception while reading or parsing is printed, and no callback
 * follows.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.message.callback.ISuggestEditView;
import com.zenrenex.app.message.model.CSTypeBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SuggestEditPresenter extends BasePresenter {
    /**
     * Null when the one-argument constructor is used; both requests then run without reporting
     * back.
     */
    private ISuggestEditView callback;

    public SuggestEditPresenter(Context context) {
        super(context);
    }

    public SuggestEditPresenter(Context context, ISuggestEditView callback) {
        super(context);
        this.callback = callback;
    }

    public void complaintsSuggestions() {
        mRequestClient.complaintsSuggestions()
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A response body can be read only once, so it is taken into a string
                            // before the JSONObject is built.
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                // The category list is the returnMap field, read back as a JSON
                                // array string and mapped to CSTypeBean items.
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                List<CSTypeBean> dataList = JSONParseUtils.fromJsonArray(returnMap, CSTypeBean.class);
                                if (null != callback) {
                                    callback.onComplaintsSuggestionsSuccess(dataList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * All nine form fields are forwarded in order to mRequestClient.publishedCS; nothing is
     * validated or trimmed here.
     */
    public void publishedCS(String csType, String userId, String csProblemId, String csProblem, String userName,
                            String linkmanPhone, String idCard, String unit, String jobNumber) {
        mRequestClient.publishedCS(csType, userId, csProblemId, csProblem, userName, linkmanPhone, idCard, unit, jobNumber)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (null != callback) {
                                    // Only success is signalled; a rejected submission gives the
                                    // view no callback from this method.
                                    callback.onpublishedCSSuccess();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
