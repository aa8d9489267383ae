/*
 * Backs the balance screen with two independent requests. The wallet balance arrives as a typed
 * MybalanceBean, while the user's bank cards are parsed by hand from a raw JSON reply. The two
 * calls share only the callback, can be issued in either order, and each notifies its own method.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IMybalanceView;
import com.zenrenex.app.mine.model.BuyBackInfo;
import com.zenrenex.app.mine.model.MybalanceBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * @describe 余额
 */

public class MybalancePresenter extends BasePresenter {
    private IMybalanceView callback;

    public MybalancePresenter(Context context) {
        super(context);
    }

    public MybalancePresenter(Context context, IMybalanceView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * The typed response is passed on only when both the callback and the bean are present;
     * otherwise nothing is reported.
     */
    public void queryUserWallet(String userId) {
        mRequestClient.queryUserWallet(userId)
                .subscribe(new ProgressSubscriber<MybalanceBean>(mContext) {
                    @Override
                    public void onNext(MybalanceBean mybalanceBean) {
                        if (callback != null && mybalanceBean != null) {
                            callback.onLoadDataSuccess(mybalanceBean);
                        }
                    }
                });
    }

    /**
     * Parses the same way as MyBankCardPresenter.queryUserCardList: it reads the body, checks for
     * success, then converts the returnMap array into BuyBackInfo objects.
     */
    public void queryUserCardList(String userId) {
        mRequestClient.queryUserCardList(userId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();

                            JSONObject jsonObject = new JSONObject(data);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                // Only the returnMap text is converted; the reply's other fields
                                // are ignored after the success check.
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                List<BuyBackInfo> list = JSONParseUtils.fromJsonArray(returnMap,
                                        BuyBackInfo.class);
                                if (callback != null) {
                                    callback.onQueryUserCardListSuccess(list);
                                }
                            }

                        } catch (Exception e) {
                            // Malformed replies stop here with a printed stack trace and no view
                            // callback.
                            e.printStackTrace();
                        }
                    }
                });
    }


}
