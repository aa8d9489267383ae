/*
 * Loads one page of work-state records for a user and delivers them to an IZyztView as ZyztBean
 * items. Paging values are sent as strings. The JSON body is parsed by hand in two steps: first
 * the "returnMap" object, then its "list" array.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.callback.IZyztView;
import com.zenrenex.app.mine.model.ZyztBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ZyztPresenter extends BasePresenter {
    private IZyztView callback;

    public ZyztPresenter(Context mContext) {
        super(mContext);
    }

    public ZyztPresenter(Context mContext, IZyztView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void loadDataList(String userId, String pageNum, String pageSize) {
        mRequestClient.workingState(userId, pageNum, pageSize)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String result=response.string();
                            JSONObject json=new JSONObject(result);
                            if(JSONParseUtils.isSuccessRequest(mContext,json)){
                                String returnMap=JSONParseUtils.getString(json,"returnMap");
                                // Both lookups return strings, so the array is found by reading
                                // "list" out of the returnMap text before fromJsonArray builds the
                                // beans.
                                String list=JSONParseUtils.getString(returnMap,"list");
                                List<ZyztBean> data = JSONParseUtils.fromJsonArray(list, ZyztBean.class);
                                if(callback!=null){
                                    callback.onLoadDataListSuccess(data);
                                }
                            }
                        } catch (Exception e) {
                            // Reading or parsing errors are only printed; a failed page never
                            // reaches the view, which then gets neither data nor an error call.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
