/*
 * Holds the other filter options that the presenters receive from otherType and hand unchanged to
 * their views. It is made of four lists of option records with public fields.
 */
package com.zenrenex.app.home.model;

import java.util.List;

public class OtherSelectBean {

    public List<List1Bean> list1;
    public List<List2Bean> list2;
    public List<List3Bean> list3;
    public List<List4Bean> list4;

    /**
     * id is a String while status, type and adminId are ints, so comparisons against id need
     * string equality.
     */
    public static class List1Bean {
        /**
         * id : 6
         * name : 汉族
         * status : 1
         * type : 5
         * adminId : 9
         */

        public String id;
        public String name;
        public int status;
        public int type;
        public int adminId;

    }

    /**
     * This is the only list here whose entries carry just id and name; the other three also carry
     * status, type and adminId.
     */
    public static class List2Bean {

        /**
         * id : 3
         * name : 1
         */

        public String id;
        public String name;


    }

    public static class List3Bean {
        /**
         * id : 6
         * name : 1年以上或在读
         * status : 1
         * type : 4
         * adminId : 12
         */

        public String id;
        public String name;
        public int status;
        public int type;
        public int adminId;


    }

    public static class List4Bean {
        /**
         * id : 6
         * name : 1000-5000
         * status : 1
         * type : 6
         * adminId : 12
         */

        public String id;
        public String name;
        public int status;
        public int type;
        public int adminId;

    }
}
