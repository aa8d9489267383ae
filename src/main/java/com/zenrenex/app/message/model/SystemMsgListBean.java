/*
 * One page of messages, each with title, content and a long creation timestamp, plus paging fields
 * and hasNextPage.
 */
package com.zenrenex.app.message.model;

import java.util.List;

public class SystemMsgListBean {

    public int pageNum;
    public int pageSize;
    public int totalPage;
    public boolean hasNextPage;
    public List<ListBean> list;

    public static class ListBean {
        public long create_time_stamp;
        public String title;
        public String content;
    }
}
