/*
 * Holds a list of key/value string pairs, the detail shape that all three detail presenters load.
 */
package com.zenrenex.app.mine.view.onjobdetail.model;

import java.util.List;

public class GztDetailBean {

    public List<ListBean> list;

    public static class ListBean {
        public String key;
        public String value;
    }
}
