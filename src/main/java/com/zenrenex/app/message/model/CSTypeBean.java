/*
 * Pairs a numeric id with a problem_name for one selectable type.
 */
package com.zenrenex.app.message.model;

public class CSTypeBean {

    public int id;
    public String problem_name;

}
