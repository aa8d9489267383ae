/*
 * Fetches the full bank list as a raw response body, parses it by hand into CardsData items and
 * passes them to an ISelectBankView. The body is read to a string and checked with
 * JSONParseUtils.isSuccessRequest. The "returnMap" value is then read as a JSON array.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.ISelectBankView;
import com.zenrenex.app.mine.model.CardsData;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SelectBankPresenter extends BasePresenter {
    private ISelectBankView callback;

    public SelectBankPresenter(Context mContext) {
        super(mContext);
    }

    public SelectBankPresenter(Context mContext, ISelectBankView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void queryAllBankList() {
        mRequestClient.queryAllBankList()
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            // OkHttp's ResponseBody.string() reads the body once and closes it, so
                            // the text is kept in result for the parsing steps.
                            String result=response.string();
                            JSONObject json=new JSONObject(result);
                            if(JSONParseUtils.isSuccessRequest(mContext,json)){
                                String returnMap=JSONParseUtils.getString(json,"returnMap");
                                List<CardsData> data=JSONParseUtils.fromJsonArray(returnMap,CardsData.class);
                                if(callback!=null){
                                    callback.onQueryAllBankListSuccess(data);
                                }
                            }
                        } catch (Exception e) {
                            // Any read or parse failure ends here: the stack trace is printed and
                            // the view is never called, neither with data nor with an error.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
