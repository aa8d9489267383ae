/*
 * One report reason, an id and a name, from the report-reason list.
 */
package com.zenrenex.app.shuoshuo.model;

public class ReportDetailBean {
    public int id;
    public String reportName;
}
