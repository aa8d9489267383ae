/*
 * Page of recommendation records that MineRecommendPresenter passes whole to IMineRecommendView,
 * so the view receives the paging counters as well as the rows, with no null handling.
 */
package com.zenrenex.app.mine.model;

import java.util.List;

public class RecommendBean {
    public int pageNum;
    public int pageSize;
    public int total;
    public int pages;
    public List<ListBean> list;

    public static class ListBean {
        public String telphone;
        public String pname;
        public String companyName;
        public int backNowState;
        public String addTime;
        public long addTimeStamp;
        public String card;
        public String name;
        public int state;
        public String money;

    }
}
