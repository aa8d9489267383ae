/*
 * Sends the home feed's requests and hands each result to an IShuoshuoHomeView. Each public method
 * makes one call on the inherited mRequestClient and subscribes with a ProgressSubscriber built on
 * the inherited mContext. Replies that arrive as a raw ResponseBody (the notice list and the
 * unread count) are parsed here with JSONParseUtils: the success flag is checked first and then
 * the "returnMap" field is read. Typed replies are passed to the view as they are, and the like
 * and unlike calls report nothing back. Every delivery checks the callback for null, so a
 * presenter built with the one-argument constructor sends requests but reports no results.
 */
package com.zenrenex.app.shuoshuo.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.other.model.CommonNoticeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;
import com.zenrenex.app.shuoshuo.callback.IShuoshuoHomeView;
import com.zenrenex.app.shuoshuo.model.ShuoshuoHomeListBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ShuoshuoHomePresenter extends BasePresenter {

    /**
     * Receives results; it stays null when the one-argument constructor is used, and results are
     * then dropped.
     */
    private IShuoshuoHomeView callback;

    public ShuoshuoHomePresenter(Context context) {
        super(context);
    }

    public ShuoshuoHomePresenter(Context context, IShuoshuoHomeView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 查询说说服务公告列表（接口）
     */
    public void queryNoticeServiceList() {
        // The body is read as text and parsed as JSON. The list is built only when
        // isSuccessRequest accepts the reply. Any read or parse exception is caught and printed,
        // and the view is then not called.
        mRequestClient.queryNoticeServiceList()
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // An OkHttp ResponseBody can be read only once, so the text is kept in
                            // result for all later parsing.
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                // Here returnMap holds a JSON array, which is turned into
                                // CommonNoticeBean objects.
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                List<CommonNoticeBean> dataList = JSONParseUtils.fromJsonArray(returnMap, CommonNoticeBean.class);

                                if (callback != null) {
                                    callback.onQueryNoticeServiceListSuccess(dataList);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 加载分页数据
     *
     * @param userId 当前登录用户id
     */
    public void loadDataList(String pageNum, String pageSize, String userId) {
        // The page number, page size and user id are sent in the order given and as strings.
        mRequestClient.queryPageSayReleaseList(pageNum, pageSize, userId)
                .subscribe(new ProgressSubscriber<ShuoshuoHomeListBean>(mContext) {
                    @Override
                    public void onNext(ShuoshuoHomeListBean shuoshuoHomeListBean) {
                        if (callback != null) {
                            callback.onLoadDataListSuccess(shuoshuoHomeListBean);
                        }
                    }
                });
    }

    /**
     * 查询未读信息数
     *
     * @param userId 当前登录用户id
     */
    public void saySayNoticeCount(String userId) {
        mRequestClient.saySayNoticeCount(userId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                // Here returnMap is a JSON object, and the count is read from its
                                // sayNoticeCount field.
                                int sayNoticeCount = JSONParseUtils.getInt(returnMap, "sayNoticeCount");
                                if (callback != null) {
                                    callback.onSaySayNoticeCount(sayNoticeCount);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    public void fabulous(String sayId, String userId) {
        // The like reply is ignored and the view gets no confirmation either way.
        mRequestClient.fabulous(sayId, userId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    /**
     * 取消点赞
     */
    public void fabulousCancel(String sayId, String userId) {
        // As with fabulous, the reply is ignored and the view is not told.
        mRequestClient.fabulousCancel(sayId, userId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    /**
     * 查询轮播信息
     */
    public void queryAppBannerTextJson(String bannerId) {
        // The reply comes back already typed as CommonProtocolBean and is passed on as it is.
        mRequestClient.queryAppBannerTextJson(bannerId)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {
                    @Override
                    public void onNext(CommonProtocolBean protocolBean) {
                        if (callback != null) {
                            callback.onQueryAppBannerTextJson(protocolBean);
                        }
                    }
                });
    }

    /**
     * 查询公告信息
     */
    public void selectNoticeByIdJson(String id) {
        // The notice detail also arrives as CommonProtocolBean and reaches the view through
        // onSelectNoticeByIdJsonSuccess.
        mRequestClient.selectNoticeByIdJson(id)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {
                    @Override
                    public void onNext(CommonProtocolBean noticeBean) {
                        if (callback != null) {
                            callback.onSelectNoticeByIdJsonSuccess(noticeBean);
                        }
                    }
                });
    }
}
