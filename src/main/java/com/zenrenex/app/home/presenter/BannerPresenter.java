/*
 * Fetches the banner list for a given type and delivers it to an IBannerView. queryAppBanner
 * subscribes to the request client and reads the raw body as text. It checks the success flag
 * through JSONParseUtils, then unwraps returnMap and its list into BannerData objects before
 * calling the view.
 */
package com.zenrenex.app.home.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.model.BannerData;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.home.callback.IBannerView;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 广告
 */
public class BannerPresenter extends BasePresenter {

    /**
     * Null when the one-argument constructor is used; each result is then parsed and dropped.
     */
    private IBannerView callback;

    public BannerPresenter(Context context) {
        super(context);
    }

    public BannerPresenter(Context context, IBannerView callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * 查询首页轮播图
     */
    public void queryAppBanner(String type) {
        mRequestClient.queryAppBanner(type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody result) {
                        try {
                            // The body text is read once here; any read, parse or mapping
                            // exception lands in the catch below, and the view is not called.
                            String string = result.string();
                            JSONObject object = new JSONObject(string);
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                String jsonReturnMap = JSONParseUtils.getString(object, "returnMap");
                                String jsonList = JSONParseUtils.getString(jsonReturnMap, "list");
                                List<BannerData> bannerList = JSONParseUtils.fromJsonArray(jsonList, BannerData.class);
                                if (callback != null) {
                                    callback.onQueryAppBannerSuccess(bannerList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                });
    }
}
