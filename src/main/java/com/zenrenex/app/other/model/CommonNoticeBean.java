/*
 * Plain data holder for a notice: a numeric id and a title.
 */
package com.zenrenex.app.other.model;

public class CommonNoticeBean {

    /**
     * id : 1
     * title : 现在现在
     */

    public int id;
    public String title;
}
