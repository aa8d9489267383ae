/*
 * Page of job records from queryMyWorks, consumed by MineCollectPresenter; both the page and its
 * rows implement Serializable, so either can be serialized on its own.
 */
package com.zenrenex.app.mine.model;

import java.io.Serializable;
import java.util.List;

public class MyWorkBean implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int pages;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int positionId;
        public String pname;
        public String companyName;
        public String cityName;
        public String areaName;
        public String applyTime;
        /**
         * Starts at 2 and keeps that value unless the response sets it.
         */
        public int readUnread = 2;
        public long applyStamp;

        public int applyStatusId;
        public int id;
    }

}
