/*
 * Receives the parsed reply once a comment post is accepted by the server.
 */
package com.zenrenex.app.shuoshuo.callback;

import com.zenrenex.app.shuoshuo.model.CommentBackBean;

public interface ICommentView {

    /**
     *说说评论
     */
    void onSayCommentsSuccess(CommentBackBean backBean);
}
