/*
 * Holds one page of GjjHomeBean.ListBean rows, as delivered by GjjHomePresenter, together with the
 * paging counters pages, pageNum, pageSize and total.
 */
package com.zenrenex.app.mine.view.onjobdetail.model;

import java.util.List;

public class GjjHomeBean {

    public int pages;
    public int pageNum;
    public int pageSize;
    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public String department;
        public String total;
        public String id;
        public String accumulation_fund;
    }
}
