/*
 * Submits the personal-detail form fields in one request and tells an IPersonalInfoView when the
 * server reports success. addUserDetails forwards all thirteen strings to the request client and
 * reads the reply as JSON. It calls onAddUserDetailsSuccess only if
 * JSONParseUtils.isSuccessRequest accepts the reply; nothing from the reply body is passed on.
 */
package com.zenrenex.app.home.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.home.callback.IPersonalInfoView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 首页
 */
public class PersonalInfoPresenter extends BasePresenter {

    /**
     * May be null, in which case a successful submission is ignored.
     */
    private IPersonalInfoView callback;

    public PersonalInfoPresenter(Context context) {
        super(context);
    }

    public PersonalInfoPresenter(Context context, IPersonalInfoView callback) {
        super(context);
        this.callback = callback;
    }


    //完善个人中心
    public void addUserDetails(String name,
                               String userId,
                               String birthTime,
                               String card,
                               String minority,
                               String education,
                               String cityIdProvince,
                               String cityIdCity,
                               String cityIdArea,
                               String cityWorkProvice,
                               String cityWorkCity,
                               String cityWorkArea,
                               String email) {
        // The home-location and work-location triples (province, city, area) sit side by side;
        // keep each triple in order when editing this call.
        mRequestClient.addUserDetails(name, userId, birthTime, card, minority, education, cityIdProvince,
                cityIdCity, cityIdArea, cityWorkProvice, cityWorkCity, cityWorkArea, email)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody obj) {
                        try {
                            String string = obj.string();
                            JSONObject object = new JSONObject(string);
                            // A rejected or unparsable reply produces no callback at all, so the
                            // view cannot tell a failure from a pending request.
                            if (JSONParseUtils.isSuccessRequest(mContext, object)) {
                                if (callback != null) {
                                    callback.onAddUserDetailsSuccess();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }
}
