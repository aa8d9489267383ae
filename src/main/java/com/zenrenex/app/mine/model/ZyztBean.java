/*
 * Record holding a state code, a company name, and entry and removal times as strings.
 */
package com.zenrenex.app.mine.model;

public class ZyztBean {
    public int state;
    public String company_name;
    public String entry_time;
    public String remove_time;

}
