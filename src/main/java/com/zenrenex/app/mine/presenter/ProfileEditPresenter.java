/*
 * Loads and saves the user's profile for IProfileEditView. queryPersonalInfo receives a typed
 * UserInfo and forwards it when present. updatePersonalInfo sends every editable field in one
 * request and reports success on any delivered response, without inspecting its body.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.IProfileEditView;
import com.zenrenex.app.mine.model.UserInfo;

public class ProfileEditPresenter extends BasePresenter {
    private IProfileEditView callback;


    public ProfileEditPresenter(Context context) {
        super(context);
    }

    public ProfileEditPresenter(Context context, IProfileEditView callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * client is forwarded unchanged to the request client, alongside the user id.
     */
    public void queryPersonalInfo(String userId, String client) {
        mRequestClient.queryPersonalInfo(userId, client)
                .subscribe(new ProgressSubscriber<UserInfo>(mContext) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // A null UserInfo produces no callback, so the view receives nothing for
                        // an empty reply.
                        if (callback != null && userInfo != null) {
                            callback.onQueryPersonalInfoSuccess(userInfo);
                        }
                    }
                });
    }


    /**
     * 编辑信息
     */
    public void updatePersonalInfo(String name, String userId, String image,
                                   String userName, String birthTime,
                                   String card, String minority, String education,
                                   String cityIdProvince, String cityIdCity, String cityIdArea,
                                   String cityWorkProvice, String cityWorkCity, String cityWorkArea,
                                   String email) {
        // Argument order matters: all fifteen values are strings passed by position, so swapping
        // neighbours such as cityWorkProvice and cityWorkCity would still compile but send the
        // wrong data. The caller must convert numeric UserInfo fields, such as education and the
        // city ids, to strings.
        mRequestClient.updatePersonalInfo(name, userId, image, userName, birthTime,
                card, minority, education, cityIdProvince, cityIdCity, cityIdArea, cityWorkProvice
                , cityWorkCity, cityWorkArea, email)
                .subscribe(new ProgressSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object responseBody) {
                        if (callback != null) {
                            callback.onSaveInfoSuccess();
                        }
                    }
                });
    }

}
