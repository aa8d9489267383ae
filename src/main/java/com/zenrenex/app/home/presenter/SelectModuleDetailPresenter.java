/*
 * Backs the module detail screen with a paged, filtered position search and the two filter-option
 * queries, reporting to an ISelectModuleDetailView. queryPositionByExample reads the raw body,
 * gates it on JSONParseUtils.isSuccessRequest and unwraps returnMap.list into SearchJobBean
 * objects. queryPositionType and otherType receive converted beans and forward them untouched. The
 * three methods share only the callback field, and each result arrives in its own onNext.
 */
package com.zenrenex.app.home.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.home.callback.ISelectModuleDetailView;
import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 直推，内推，自聘 模块
 */
public class SelectModuleDetailPresenter extends BasePresenter {

    /**
     * Null after the one-argument constructor; the null checks in each onNext then discard every
     * result.
     */
    private ISelectModuleDetailView callback;

    public SelectModuleDetailPresenter(Context context) {
        super(context);
    }

    public SelectModuleDetailPresenter(Context context, ISelectModuleDetailView callback) {
        super(context);
        this.callback = callback;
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
        // type is the last of seventeen String arguments and is passed through unchanged, so which
        // positions come back depends on the value the caller supplies.
        mRequestClient.queryPositionByExample(pageNum, pageSize, name, dictionaryIdRecruit, dictionaryIdAge, dictionaryIdWelfare, sex,
                dictionaryIdWork, dictionaryIdEducation, dictionartIdNum, province, city, area, beginTime, rise, fall, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody obj) {
                        try {
                            // ResponseBody.string reads the whole body into memory and consumes
                            // it, so this handler cannot read the body a second time.
                            String string = obj.string();
                            JSONObject object = new JSONObject(string);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                String jsonReturnMap = JSONParseUtils.getString(object, "returnMap");
                                // This is a nested unwrap: returnMap is itself parsed from text,
                                // then its list key gives the array mapped to SearchJobBean rows.
                                String jsonList = JSONParseUtils.getString(jsonReturnMap, "list");
                                List<SearchJobBean> list = JSONParseUtils.fromJsonArray(jsonList, SearchJobBean.class);
                                if (callback != null) {
                                    callback.onQueryPositionByExample(list);
                                }
                            }
                        } catch (Exception e) {
                            // The failure is swallowed, so the view receives neither a list nor an
                            // error signal.
                            e.printStackTrace();

                        }
                    }
                });
    }

    //查询职位类型
    public void queryPositionType() {
        // The JobSelectBean reaches the view as the request client delivered it, with no success
        // check.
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
        mRequestClient.otherType().subscribe(new ProgressSubscriber<OtherSelectBean>(mContext) {
            @Override
            public void onNext(OtherSelectBean otherSelectBean) {
                if (callback != null) {
                    callback.onQueryOtherTypeSuccess(otherSelectBean);
                }
            }
        });
    }
}
