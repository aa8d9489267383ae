/*
 * Runs the home screen's network queries and hands each result to an IHomeView. Every public
 * method subscribes to one request-client call with a ProgressSubscriber and does its work in
 * onNext; the methods are independent of each other. Calls typed as ResponseBody are read as text,
 * gated by JSONParseUtils.isSuccessRequest and unwrapped by hand. Calls typed as a bean arrive
 * already converted and go straight to the view with no success check here. All of them share the
 * callback field, which may be null.
 */
package com.zenrenex.app.home.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.home.callback.IHomeView;
import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;
import com.zenrenex.app.other.model.CommonNoticeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter {

    /**
     * Set only by the two-argument constructor; when null, each onNext still runs its parsing but
     * reports nothing.
     */
    private IHomeView callback;

    /**
     * Leaves callback null, so results of any query are discarded.
     */
    public HomePresenter(Context context) {
        super(context);
    }

    public HomePresenter(Context context, IHomeView callback) {
        super(context);
        this.callback = callback;
    }

    //查询首页系统公告列表
    public void selectHomeNoticeList(String type) {
        mRequestClient.selectHomeNoticeList(type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody homeNotice) {
                        try {
                            // Reading the body text and building the JSONObject can both throw;
                            // the catch below swallows this, so the view never hears of a failed
                            // or malformed response.
                            String notice = homeNotice.string();
                            JSONObject object = new JSONObject(notice);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                String jsonReturnMap = JSONParseUtils.getString(object, "returnMap");
                                // The notice list is taken straight from returnMap, not from a
                                // nested list key as queryPositionByExample does, so returnMap
                                // must itself be a JSON array here.
                                List<CommonNoticeBean> noticeList = JSONParseUtils.fromJsonArray(jsonReturnMap, CommonNoticeBean.class);
                                if (callback != null) {
                                    callback.onSelectHomeNoticeListSuccess(noticeList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                });
    }


    //查询首页系统公告
    public void selectNoticeById(String type, String id) {
        mRequestClient.selectNoticeById(type, id)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {
                    @Override
                    public void onNext(CommonProtocolBean commonNoticeBean) {

                    }
                });
    }

    //条件查询职位信息
    public void queryPositionByExample(String pageNum,
                                       String pageSize,
                                       String name,
                                       String dictionaryIdRecruit,
                                       String dictionaryIdAge,
                                       String dictionaryIdWelfare,
                                       String sex,
                                       String dictionaryIdWork,
                                       String dictionaryIdEducation,
                                       String dictionartIdNum,
                                       String province,
                                       String city,
                                       String area,
                                       String beginTime,
                                       String rise,
                                       String fall,
                                       String type
    ) {
        // Because all seventeen parameters are Strings, the compiler cannot catch two of them
        // swapped in this pass-through call.
        mRequestClient.queryPositionByExample(pageNum, pageSize, name, dictionaryIdRecruit, dictionaryIdAge, dictionaryIdWelfare, sex,
                dictionaryIdWork, dictionaryIdEducation, dictionartIdNum, province, city, area, beginTime, rise, fall, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody obj) {
                        try {
                            String string = obj.string();
                            JSONObject object = new JSONObject(string);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                String jsonReturnMap = JSONParseUtils.getString(object, "returnMap");
                                // This is a two-level unwrap: for a reply shaped like
                                // {returnMap:{list:[...]}}, the returnMap text is parsed again and
                                // its list array becomes the SearchJobBean rows.
                                String jsonList = JSONParseUtils.getString(jsonReturnMap, "list");
                                List<SearchJobBean> list = JSONParseUtils.fromJsonArray(jsonList, SearchJobBean.class);
                                if (callback != null) {
                                    callback.onQueryPositionByExample(list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    //查询职位类型
    public void queryPositionType() {
        // The result arrives as a JobSelectBean from the request client, so this presenter does no
        // body reading and no success check.
        mRequestClient.queryPositionType().subscribe(new ProgressSubscriber<JobSelectBean>(mContext) {
            @Override
            public void onNext(JobSelectBean jobSelectBean) {
                if (callback != null) {
                    callback.onQueryPositionTypeSuccess(jobSelectBean);
                }
            }
        });
    }


    //查询其他类型
    public void otherType() {
        // Same shape as queryPositionType, delivering the OtherSelectBean unchanged to
        // onQueryOtherTypeSuccess.
        mRequestClient.otherType().subscribe(new ProgressSubscriber<OtherSelectBean>(mContext) {
            @Override
            public void onNext(OtherSelectBean otherSelectBean) {
                if (callback != null) {
                    callback.onQueryOtherTypeSuccess(otherSelectBean);
                }
            }
        });
    }

    //查询首页悬浮框
    public void queryAppBannerTextJson(String bannerId) {
        // Forwards the CommonProtocolBean for the given bannerId unchanged to
        // onQueryAppBannerTextJson.
        mRequestClient.queryAppBannerTextJson(bannerId)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {
                    @Override
                    public void onNext(CommonProtocolBean data) {
                        if (callback != null) {
                            callback.onQueryAppBannerTextJson(data);
                        }
                    }

                });
    }

    //查询首页系统公告
    public void selectNoticeByIdJson(String id) {
        // Takes only an id and forwards the CommonProtocolBean unchanged to
        // onSelectNoticeByIdJsonSuccess.
        mRequestClient.selectNoticeByIdJson(id)
                .subscribe(new ProgressSubscriber<CommonProtocolBean>(mContext) {
                    @Override
                    public void onNext(CommonProtocolBean commonNoticeBean) {
                        if (callback != null) {
                            callback.onSelectNoticeByIdJsonSuccess(commonNoticeBean);
                        }
                    }
                });
    }

    //查询首页电话
    public void homeTelephone() {
        mRequestClient.homeTelephone()
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            String result = data.string();
                            JSONObject object = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                // The phone number sits in a top-level tel key, not inside
                                // returnMap like the other ResponseBody calls.
                                String jsonTel = JSONParseUtils.getString(object, "tel");
                                if (callback != null) {
                                    callback.onHomeTelephoneSuccess(jsonTel);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                });
    }
}
