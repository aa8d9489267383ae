/*
 * Loads one page of the message list for a user and delivers it to an IMessageCenterView. The
 * reply body is read as a string, parsed as JSON and, once JSONParseUtils accepts it, the list
 * array is taken out of returnMap and mapped to MessageCenterBean items.
 */
package com.zenrenex.app.shuoshuo.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.shuoshuo.callback.IMessageCenterView;
import com.zenrenex.app.shuoshuo.model.MessageCenterBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MessageCenterPresenter extends BasePresenter {
    private IMessageCenterView callback;

    public MessageCenterPresenter(Context context) {
        super(context);
    }

    public MessageCenterPresenter(Context context, IMessageCenterView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * pageNum and pageSize are passed to saySayNoRead as strings, unchanged.
     */
    public void loadDataList(String userId, String pageNum, String pageSize){
        mRequestClient.saySayNoRead(userId, pageNum, pageSize).subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String responseStrJson = responseBody.string();
                    JSONObject jsonObject = new JSONObject(responseStrJson);
                    if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                        String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                        // The items sit two levels deep: returnMap is first extracted as a string,
                        // then its list field is read from it.
                        String list = JSONParseUtils.getString(returnMap, "list");
                        List<MessageCenterBean> dataList = JSONParseUtils.fromJsonArray(list, MessageCenterBean.class);
                        if (callback != null){
                            callback.onLoadDataListSuccess(dataList);
                        }
                    }
                }catch (Exception e){
                    // On any read or parse error the stack trace is printed and the callback is
                    // skipped.
                    e.printStackTrace();
                }
            }
        });
    }

}
