/*
 * User type query reply: list holds one ListBean per type, each carrying an id, admin id, type,
 * name and status.
 */
package com.zenrenex.app.other.model;

import java.util.List;

public class TypeBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 1
         * adminid : 1
         * type : 1
         * name : 个人用户
         * status : 1
         */
        public int id;
        public int adminId;
        public int type;
        public String name;
        public int status;
    }
}
