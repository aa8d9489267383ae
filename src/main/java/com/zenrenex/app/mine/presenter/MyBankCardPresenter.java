/*
 * Fetches a user's bank cards and delivers them to IMybankCardView as BuyBackInfo objects. The raw
 * body is read and parsed as JSON. Once JSONParseUtils.isSuccessRequest accepts it, the returnMap
 * field is taken as a JSON array string and converted with fromJsonArray.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IMybankCardView;
import com.zenrenex.app.mine.model.BuyBackInfo;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MyBankCardPresenter extends BasePresenter {
    private IMybankCardView callback;

    public MyBankCardPresenter(Context context) {
        super(context);
    }

    public MyBankCardPresenter(Context context, IMybankCardView callback) {
        super(context);
        this.callback = callback;
    }

    public void queryUserCardList(String userId) {
        mRequestClient.queryUserCardList(userId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is consumed here and can be read only once.
                            String data = responseBody.string();

                            JSONObject jsonObject = new JSONObject(data);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                // returnMap holds the card array rather than a map; its text is
                                // pulled out so that fromJsonArray can build the typed list.
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                List<BuyBackInfo> list = JSONParseUtils.fromJsonArray(returnMap,
                                        BuyBackInfo.class);
                                if (callback != null) {
                                    callback.onQueryUserCardListSuccess(list);
                                }
                            }

                        } catch (Exception e) {
                            // Read, JSON and conversion errors all land here, and the view then
                            // gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
