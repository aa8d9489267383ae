/*
 * One row of a post's comment list, parsed by ShuoshuoDetailPresenter from the returnMap array.
 */
package com.zenrenex.app.shuoshuo.model;

public class CommentListBean {
    public String id;
    public String userName1;
    public String userName2;
    public String replyComment;
    public int commentBack;
    /**
     * 要删除或者撤回的评论id
     */
    public String sayReplyId;
}
