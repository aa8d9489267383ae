/*
 * One entry of the message list that MessageCenterPresenter maps from the list array inside
 * returnMap.
 */
package com.zenrenex.app.shuoshuo.model;

public class MessageCenterBean {
    public String id;
    public String uId; //用户id
    public String say_content;//说说内容
    public String reply_comment;
    public String username;
    public String username1;
    public String username2;
    public String image;
    public String picture_url; //图片
    public long create_time_stamp;//创建时间戳

}
