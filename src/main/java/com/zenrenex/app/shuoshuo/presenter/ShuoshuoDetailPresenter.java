/*
 * Sends the post detail screen's requests through the inherited mRequestClient and reports each
 * result to an IShuoshuoDetailView: loading the post and its comments, posting and withdrawing
 * comments, deleting the post, checking, adding and cancelling a like, and recording a share. The
 * post detail arrives already typed as ShuoshuoDetailBean; every other request yields a raw
 * ResponseBody that is read as a string, parsed with JSONObject and checked by
 * JSONParseUtils.isSuccessRequest before any callback. The methods share only the callback and
 * inherited fields, and the code enforces no order between them; each ResponseBody handler catches
 * exceptions, prints them and skips the callback.
 */
package com.zenrenex.app.shuoshuo.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.shuoshuo.callback.IShuoshuoDetailView;
import com.zenrenex.app.shuoshuo.model.CommentBean;
import com.zenrenex.app.shuoshuo.model.CommentListBean;
import com.zenrenex.app.shuoshuo.model.ShuoshuoDetailBean;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ShuoshuoDetailPresenter extends BasePresenter {
    private IShuoshuoDetailView callback;
    /**
     * With this constructor callback stays null and every handler skips its callback call.
     */
    public ShuoshuoDetailPresenter(Context context) {
        super(context);
    }
    public ShuoshuoDetailPresenter(Context context, IShuoshuoDetailView callback) {
            super(context);
        this.callback = callback;
        }

    /**
     * Unlike the other requests, this one yields a ShuoshuoDetailBean directly, so there is no
     * body reading, JSON check or try/catch here.
     */
    public void selectSayReleaseById(String saySayId){
        mRequestClient.selectSayReleaseById(saySayId)
                .subscribe(new ProgressSubscriber<ShuoshuoDetailBean>(mContext) {
                    @Override
                    public void onNext(ShuoshuoDetailBean shuoshuoDetailBean) {
                        // A null bean is dropped silently, as is any result when no callback is
                        // set.
                        if (callback != null && shuoshuoDetailBean != null){
                            callback.onQueryDetailSuccess(shuoshuoDetailBean);
                        }
                    }
                });
    }

    public void queryCommentList(String saySayId){
        mRequestClient.sayCommentsList(saySayId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it is read exactly once and kept in
                            // responseStrJson.
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                // returnMap is parsed directly as the array of comment rows.
                                List<CommentListBean>  data = JSONParseUtils.fromJsonArray(returnMap, CommentListBean.class);
                                if (callback!=null){
                                    callback.onQueryCommentListSuccess(data);
                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * commentBean is not sent to the server; the anonymous subscriber holds it and hands it back
     * unchanged together with the reply data.
     */
    public void sayComments(String sayId, String userId, String userId2, String content, CommentBean commentBean){
        mRequestClient.sayComments(sayId,userId,userId2, content)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String responseStrJson = responseBody.string();
                    JSONObject jsonObject = new JSONObject(responseStrJson);
                    if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                        // The returnMap fields are read only when a callback exists, since nothing
                        // else uses them.
                        if (callback!= null){
                            String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                            int commentsNum = JSONParseUtils.getInt(returnMap, "commentsNum");
                            String sayReplyId = JSONParseUtils.getString(returnMap, "sayReplyId");
                            // This local content shadows the method parameter, so the callback
                            // gets the text echoed in returnMap, not the text that was sent.
                            String content = JSONParseUtils.getString(returnMap, "content");
                            // userId2 reaches the view as replyUserId and commentsNum as
                            // commentCount; userId and userId2 are captured from the method, so
                            // they must stay effectively final.
                            callback.onSayCommentsSuccess(userId,userId2,content,commentBean,commentsNum,sayReplyId);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Deletes the post with the given id on behalf of userId; the reply body only serves the
     * success check.
     */
    public void deleteSaySay(String userId,String id){
        mRequestClient.deleteSaySay(userId,id)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback!= null){
                                    callback.onDeleteSaySaySuccess();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Withdraws a comment; the view gets back the same sayReplyId that was sent, not one read from
     * the reply.
     */
    public void saySayCommonWithdrawn(String userId,String sayReplyId){
        mRequestClient.saySayCommonWithdrawn(userId,sayReplyId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback!= null){
                                    callback.onDeleteCommentSuccess(sayReplyId);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Asks for the user's like status on a post; the int state read from returnMap is forwarded as
     * is, and its meaning is left to the view.
     */
    public void opinionFabulous(String userId,String sayId){
        mRequestClient.opinionFabulous(userId,sayId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                String returnMap = JSONParseUtils.getString(jsonObject, "returnMap");
                                // getInt reads state from the returnMap string, the same two-step
                                // lookup used for the comment count.
                                int  state = JSONParseUtils.getInt(returnMap,"state");
                                if (callback!= null){
                                    callback.opinionFabulousSuccess(state);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds a like; the argument order here is post id then user id, the reverse of
     * opinionFabulous.
     */
    public void fabulous(String sayId,String userId){
        mRequestClient.fabulous(sayId,userId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback!= null){
                                    callback.onFabulousSuccess();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Cancels a like, with post id first as in fabulous; only success or its absence reaches the
     * view.
     */
    public void fabulousCancel(String saySayId,String useId){
        mRequestClient.fabulousCancel(saySayId,useId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback!= null){
                                    callback.onFabulousCancelSuccess();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Records a share of the given post; nothing from the reply is passed to onShareSuccess.
     */
    public void shareSayReleaseSuccess(String sayRelesaeId){
        mRequestClient.shareSayReleaseSuccess(sayRelesaeId)
                .subscribe(new ProgressSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStrJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStrJson);
                            if (JSONParseUtils.isSuccessRequest(mContext, jsonObject)) {
                                if (callback!= null){
                                    callback.onShareSuccess();
                                }
                            }
                        }catch (Exception e){
                            // As in the other handlers, an error is printed and the view gets no
                            // call.
                            e.printStackTrace();
                        }
                    }
                });
    }






}
