/*
 * Callbacks through which ShuoshuoDetailPresenter hands the detail screen its results: the post
 * itself, its comments, posting and withdrawing comments, deleting the post, liking, unliking,
 * like status and sharing.
 */
package com.zenrenex.app.shuoshuo.callback;

import com.zenrenex.app.shuoshuo.model.CommentBean;
import com.zenrenex.app.shuoshuo.model.CommentListBean;
import com.zenrenex.app.shuoshuo.model.ShuoshuoDetailBean;

import java.util.List;

/**
 * ShuoshuoDetailPresenter fills onSayCommentsSuccess with the sender and replied user ids it was
 * called with, the content and sayReplyId read back from the reply, its CommentBean unchanged, and
 * the server's commentsNum as commentCount.
 */
public interface IShuoshuoDetailView {
    /**
     * 查询说说详情成功
     * @param data
     */
    void onQueryDetailSuccess(ShuoshuoDetailBean data);

    /**
     * 查询说说评论列表成功
     * @param data
     */
    void onQueryCommentListSuccess(List<CommentListBean> data);

    /**
     * 说说评论成功
     */
    void onSayCommentsSuccess(String userId, String replyUserId, String content, CommentBean commentBean, int commentCount, String sayReplyId);

    /**
     * 删除说说成功
     */
    void onDeleteSaySaySuccess();

    /**
     * 删除评论成功
     */
    void onDeleteCommentSuccess(String sayReplyId);

    /**
     * 赞成功
     */
    void onFabulousSuccess();

    /**
     * 查询点赞状态成功
     */
    void opinionFabulousSuccess(int state);

    /**
     * 取消赞成功
     */
    void onFabulousCancelSuccess();

    /**
     * 分享成功
     */
    void onShareSuccess();

}
