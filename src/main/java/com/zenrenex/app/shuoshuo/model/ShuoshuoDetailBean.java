package com.zenrenex.app.shuoshuo.model;

public class ShuoshuoDetailBean {
    /**
     * This id is an int, while the presenter calls take String ids, so callers must convert it.
     */
    public int id;
    //发布时间
    public String createTime;
    //点赞数
    public int fabulous;
    //评论数
    public int comment;
    //分享数
    public int share;
    //头像
    public String headImage;
    //名称
    public String userName;
    public String pictureUrl;
    //说说主题描述内容
    public String sayContent;
    //说说发布的用户id
    public String sayUserId;
    //说说创建时间时间戳
    public long createTimeStamp;
    //分享地址，注意：分享说说需要跳转到详情去展示
    public String url;
}
