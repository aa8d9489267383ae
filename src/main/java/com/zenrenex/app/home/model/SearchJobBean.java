package com.zenrenex.app.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * One position row from the search response's returnMap.list.
 */
public class SearchJobBean {
    /**
     * positionId : 1
     * pname : 测试一号
     * workName : 25岁以下
     * logo : aaa
     * educationName : 等于
     * prizes : 1256
     * companyName : 嗯嗯烦烦烦烦烦烦烦烦烦烦烦烦烦烦
     * cityName : 徐州市
     * company_id : 7
     * demandNumber : 50
     * applicantsNumber : 2
     * maxMoney : 60.00
     * minMoney : 50.00
     * directRecruit : 0
     * releaseTime : 2020-06-24 17:05:29
     * releaseTimeStamp : 1592989529
     * backNow : 1256
     */

    public int positionId;
    public String pname;
    public String workName;
    public String logo;
    public String educationName;
    public int prizes;
    public String companyName;
    public String cityName;
    @SerializedName("company_id")
    public int companyId;
    public int demandNumber;
    public int applicantsNumber;
    /**
     * Salary bounds are kept as text, as in the samples 60.00 and 50.00. Parse them before
     * comparing or sorting.
     */
    public String maxMoney;
    public String minMoney;
    public int directRecruit;
    public String releaseTime;
    /**
     * Unix seconds for the same moment as releaseTime.
     */
    public long releaseTimeStamp;
    public int backNow;
    public String back;
}
