/*
 * One page of wallet transactions as returned to AllWalletPresenter: paging counters plus the
 * rows. AllWalletPresenter forwards only the rows to the view and replaces a null list with an
 * empty one.
 */
package com.zenrenex.app.mine.model;

import java.util.List;

public class MyWalletDetailBean {
    public int pageNum;
    public int pageSize;
    public int totalPage;
    public boolean hasNextPage;
    public List<ListBean> list;

    /**
     * Each row holds both a time string and a numeric stamp, for the add time and for the entry
     * time.
     */
    public static class ListBean {
        public int recommend_id;
        public int user_id;
        public String add_time;
        public long add_time_stamp;
        public int company_id;
        public String company_name;
        public String be_name;
        public int transfer_type;
        public String money;
        public String entry_time;
        public long entry_time_stamp;

        public String name;
        public int id;

    }
}
