/*
 * Publishes a post with text and a picture URL and tells an IPublishView when the server accepts
 * it. No payload is read from the reply; only whether JSONParseUtils judges the parsed response a
 * success decides if onPublishSuccess fires.
 */
package com.zenrenex.app.shuoshuo.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.shuoshuo.callback.IPublishView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PublishPresenter extends BasePresenter {
    private IPublishView callback;
    public PublishPresenter(Context context) {
        super(context);
    }
    public PublishPresenter(Context context, IPublishView callback) {
            super(context);
        this.callback = callback;
        }

    /**
     * The picture URL is passed through as given; this class neither uploads nor checks it.
     */
    public void addSayRelease(String useId,String content, String  pictureUrl){
        mRequestClient.addSayRelease(useId,content,pictureUrl)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback != null){
                                    callback.onPublishSuccess();
                                }
                            }
                        }catch (Exception e){
                            // Read or JSON errors are swallowed after printing, so the view is not
                            // told the publish failed.
                            e.printStackTrace();
                        }

                    }
                });
    }


}
