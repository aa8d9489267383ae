/*
 * Carries the same fields as SearchJobBean, but companyId has no serialized-name annotation, so a
 * name-based JSON mapper would look for a key named companyId, not company_id.
 */
package com.zenrenex.app.home.model;

public class SelectModuleDetailBean {
    public int positionId;
    public String pname;
    public String workName;
    public String logo;
    public String educationName;
    public int prizes;
    public String companyName;
    public String cityName;
    public int companyId;
    public int demandNumber;
    public int applicantsNumber;
    public String maxMoney;
    public String minMoney;
    public int directRecruit;
    public String releaseTime;
    public long releaseTimeStamp;
    public int backNow;
    public String back;
}
