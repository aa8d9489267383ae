/*
 * Runs the withdrawal screen's network calls: the minimum withdrawal amount, the withdrawal itself
 * and a verification code request by phone. Each call runs through ProgressSubscriber with the
 * BasePresenter Context. Results go to an IWithdrawView only if one was passed to the constructor.
 * The minimum amount is read from a raw JSON body, while the withdrawal response is not inspected.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IWithdrawView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WithdrawPresenter extends BasePresenter {
    private IWithdrawView callback;

    public WithdrawPresenter(Context mContext) {
        super(mContext);
    }

    public WithdrawPresenter(Context mContext, IWithdrawView callback) {
        super(mContext);
        this.callback = callback;
    }

    /**
     * 查询最小提现金额
     */
    public void selectMinMoney() {
        mRequestClient.selectMinMoney()
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String result = response.string();
                            JSONObject json = new JSONObject(result);
                            if (JSONParseUtils.isSuccessRequest(mContext, json)) {
                                // The nested lookups run only when a view exists; without one, the
                                // success body is read but not parsed further.
                                if (callback != null) {
                                    String returnMap = JSONParseUtils.getString(json, "returnMap");
                                    // returnMap comes back as a JSON string, so minMoney is read
                                    // with the String-taking overload of getString. It is passed
                                    // on as text, not as a number.
                                    String minMoney = JSONParseUtils.getString(returnMap, "minMoney");
                                    callback.onSelectMinMoneySuccess(minMoney);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void withdrawals(String bankId, String money, String userId, String verifyCode) {
        mRequestClient.withdrawals(bankId, money, userId, verifyCode)
                .subscribe(new ProgressSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object response) {
                        // Any response object delivered to onNext counts as success; its content
                        // is never read, so the view gets no details.
                        if (callback != null) {
                            callback.onWithdrawalsSuccess();
                        }
                    }
                });
    }

    public void queryAppReceiveValidateCode(String phone, String type) {
        mRequestClient.queryAppReceiveValidateCode(phone, type)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody response) {
                    }
                });
    }

}
