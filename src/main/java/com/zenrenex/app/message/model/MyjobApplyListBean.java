/*
 * One page of application entries with total, pages, pageSize and pageNum; both classes are
 * Serializable, so a page or a single entry can travel in an Intent or Bundle.
 */
package com.zenrenex.app.message.model;

import java.io.Serializable;
import java.util.List;

public class MyjobApplyListBean implements Serializable {

    public int total;
    public int pages;
    public int pageSize;
    public int pageNum;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public int id;
        public String pname;
        public String companyName;
        public String cityName;
        public String areaName;
        public String applyTime;
        public long applyStamp;
        public int applyStatusId;
        public int readUnread;
        public int positionId;
    }
}
