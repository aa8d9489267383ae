/*
 * Plain data for one entry: problem name and text, result and two timestamps.
 */
package com.zenrenex.app.message.model;

public class CSDetailBean {

    public String problem_name;
    public String problem_text;
    public long create_time_stamp;
    public long update_time_stamp;
    public String result;

}
