/*
 * Holds one page of GztHomeBean.ListBean rows with paging counters. Each row mixes string fields
 * such as money and addTime with int fields id, type and userId.
 */
package com.zenrenex.app.mine.view.onjobdetail.model;

import java.util.List;

public class GztHomeBean {

    public int pages;
    public int total;
    public int pageSize;
    public int pageNum;
    public List<ListBean> list;


    public static class ListBean {

        public String money;
        public String companyName;
        public int type;
        public int id;
        public String addTime;
        public int userId;
    }
}
