/*
 * A page of feed posts as delivered to IShuoshuoHomeView: paging counters total, pages, pageNum
 * and pageSize, with that page's posts in list as nested ListBean objects.
 */
package com.zenrenex.app.shuoshuo.model;

import java.util.List;

public class ShuoshuoHomeListBean {

        public int total;
        public int pages;
        public int pageNum;
        public int pageSize;
        public List<ListBean> list;

    /**
     * One feed post; compared with ShuoshuoDetailBean it adds states and lacks sayUserId.
     */
    public static class ListBean {
        public int states;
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
        //说说主题描述内容
        public String sayContent;
        public long createTimeStamp;
        public String pictureUrl;
        //分享地址，注意：分享说说需要跳转到详情去展示
        public String url;
    }
}
