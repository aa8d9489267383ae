/*
 * Holds the comment count that CommentPresenter parses from a comment reply's returnMap.
 */
package com.zenrenex.app.shuoshuo.model;

public class CommentBackBean {
    public int commentsNum;
}
