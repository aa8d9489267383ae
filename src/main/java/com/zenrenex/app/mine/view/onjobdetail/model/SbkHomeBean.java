/*
 * Holds one page of SbkHomeBean.ListBean rows with the paging counters pages, pageNum, pageSize
 * and total. Every row field is a String.
 */
package com.zenrenex.app.mine.view.onjobdetail.model;

import java.util.List;

public class SbkHomeBean {

    public int pages;
    public int pageNum;
    public int pageSize;
    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public String social_time;
        public String department;
        public String total;
        public String id;
    }
}
