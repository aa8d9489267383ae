/*
 * One page of list entries with paging data; hasNextPage and totalPage tell callers whether to
 * request more, and each ListBean carries its accept_status.
 */
package com.zenrenex.app.message.model;

import java.util.List;

public class ComplainListBean {
    public int pageNum;
    public int pageSize;
    public int totalPage;
    public boolean hasNextPage;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String problem_name;
        public String problem_text;
        public long create_time_stamp;
        public long update_time_stamp;
        public int accept_status;

    }
}
