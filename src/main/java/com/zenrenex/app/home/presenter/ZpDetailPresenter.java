/*
 * Sends the job-detail requests through the inherited mRequestClient and hands the results to an
 * IZpDetailView. There are three requests: apply or collect, check whether the user has already
 * applied or collected, and load the position detail. Each request subscribes with a
 * ProgressSubscriber tied to mContext. The two raw-body calls read the response as JSON and go on
 * only when JSONParseUtils.isSuccessRequest accepts it. Any result reaches the view only when a
 * callback was supplied.
 */
package com.zenrenex.app.home.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.home.callback.IZpDetailView;
import com.zenrenex.app.home.model.ZpWebDeatil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 招聘详情
 */
public class ZpDetailPresenter extends BasePresenter {
    /**
     * Stays null when the one-argument constructor is used, so every result path checks it before
     * calling back.
     */
    private IZpDetailView callback;

    public ZpDetailPresenter(Context context) {
        super(context);
    }

    public ZpDetailPresenter(Context context, IZpDetailView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 投简历，收藏
     */
    public void applyOrcancel(String userId, String positionId, final String type) {
        mRequestClient.applyOrcancel(userId, positionId, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body can be read only once, so its text is kept in result for
                            // parsing.
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // Failed requests fall through with no callback; whatever
                            // isSuccessRequest does with mContext is the only reaction.
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback != null) {
                                    // type is passed back unchanged so the view can tell which
                                    // action, apply or collect, finished.
                                    callback.onApplyOrcancelSuccess(type);
                                }
                            }
                        } catch (Exception e) {
                            // Read or JSON errors are printed and swallowed, so the view hears
                            // nothing in that case.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 判断是否已投简历或是否已收藏
     */
    public void judgePosition(String userId, String positionId, final String type) {
        mRequestClient.judgePosition(userId, positionId, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                // returnMap is fetched as a string and then parsed again to pull
                                // its integer value field, which becomes tag.
                                String returnObject = JSONParseUtils.getString(jsonObject, "returnMap");
                                int tag = JSONParseUtils.getInt(returnObject, "value");
                                if (callback != null) {
                                    // The same type is echoed back, so one view method can update
                                    // either the apply state or the collect state.
                                    callback.onJudgePositionSuccess(type, tag);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 招聘信息详情
     *
     * @param positionId 职位ID
     */
    public void queryPositionDetails(String positionId) {
        // The client already maps this response to ZpWebDeatil, so no JSON parsing or success
        // check is done here.
        mRequestClient.queryPositionDetails(positionId).subscribe(new ProgressSubscriber<ZpWebDeatil>(mContext) {
            @Override
            public void onNext(ZpWebDeatil deatil) {
                if (callback != null) {
                    callback.onQueryPositionDetailsSuccess(deatil);
                }
            }
        });
    }
}
