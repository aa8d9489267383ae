/*
 * Posts a comment on a post and hands the server's reply to an ICommentView. sayComments sends the
 * request through the inherited mRequestClient, reads the whole response body as a string, parses
 * it as JSON and, when JSONParseUtils accepts the reply, converts returnMap into a CommentBackBean
 * for the callback.
 */
package com.zenrenex.app.shuoshuo.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.shuoshuo.callback.ICommentView;
import com.zenrenex.app.shuoshuo.model.CommentBackBean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CommentPresenter extends BasePresenter {
    private ICommentView  callback;
    public CommentPresenter(Context context) {
        super(context);
    }
    /**
     * The one-argument constructor leaves callback null, so results are parsed but never
     * delivered.
     */
    public CommentPresenter(Context context, ICommentView callback) {
            super(context);
        this.callback = callback;
        }

    public void sayComments(String sayId, String userId, String userId2, String content){
        mRequestClient.sayComments(sayId, userId,userId2,content)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the body fully and can be consumed only
                            // once; any IO or JSON error falls to the catch below.
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                CommentBackBean  data = JSONParseUtils.fromJson(returnMap, CommentBackBean.class);
                                if (callback != null){
                                    callback.onSayCommentsSuccess(data);
                                }

                            }
                        }catch (Exception e){
                            // Failures are only printed, so the view gets no call at all for such
                            // a reply.
                            e.printStackTrace();
                        }

                    }
                });
    }



}
