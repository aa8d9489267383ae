/*
 * Serializable comment entity; ShuoshuoDetailPresenter.sayComments hands one back to the view
 * unchanged alongside the server's reply.
 */
package com.zenrenex.app.shuoshuo.model;

import com.zenrenex.app.common.model.User;

import java.io.Serializable;

/**
 *  评论实体对象
 */
public class CommentBean  implements Serializable{
    // 回复的评论id
    public String sayReplyId;
    //评论人的用户id
    public int id;

    public String content;

    public User commentUser;
    public User replyUser;

    //1:表示评论2:表示回复
    public int type = 1;

}
