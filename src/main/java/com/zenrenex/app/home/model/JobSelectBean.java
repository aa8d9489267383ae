/*
 * Holds the position-type filter options that the presenters receive from queryPositionType and
 * pass unchanged to their views. It is made of four parallel lists of small option records with
 * public fields and no behaviour.
 */
package com.zenrenex.app.home.model;

import java.util.List;

public class JobSelectBean {

    public List<List1Bean> list1;
    public List<List2Bean> list2;
    public List<List3Bean> list3;
    public List<List4Bean> list4;

    /**
     * Entries of the first list keep a text addTime alongside a numeric addTimeStamp.
     */
    public static class List1Bean {
        /**
         * id : 6
         * name : 全日制大学综合
         * status : 1
         * type : 1
         * adminId : 9
         * addTime : 2020-06-24 09:10:40
         * addTimeStamp : 1592961040
         */

        public String id;
        public String name;
        public int status;
        public int type;
        public int adminId;
        public String addTime;
        public long addTimeStamp;
    }

    public static class List2Bean {
        /**
         * id : 3
         * name : 不限
         * status : 1
         * type : 2
         * adminId : 30
         */

        public String id;
        public String name;
        public int status;
        public int type;
        public int adminId;
    }

    public static class List3Bean {
        /**
         * id : 3
         * name : 50-60K
         * status : 1
         * type : 3
         * adminId : 32
         */

        public String id;
        public String name;
        public int status;
        public int type;
        public int adminId;
    }

    /**
     * Unlike the other three lists, these entries carry only id and name, with no status, type or
     * adminId.
     */
    public static class List4Bean {
        /**
         * id : 3
         * name : 1
         */

        public String id;
        public String name;
    }
}
