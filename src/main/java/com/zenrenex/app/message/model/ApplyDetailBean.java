/*
 * Holds the detail for one application status, parsing the shared returnMap object into a
 * different shape chosen by applyStatusId.
 */
package com.zenrenex.app.message.model;

import com.zenrenex.app.common.utils.JSONParseUtils;

import org.json.JSONObject;

public class ApplyDetailBean {

    public String applyStatusId;

    public ApplyDetail applyDetail;

    public ApplyDetailBeanOrder applyDetailBeanOrder;

    public ApplyDetailBeanConfirm applyDetailBeanConfirm;

    public class ApplyDetail{
        public String   result;
    }

    public class ApplyDetailBeanOrder{
        public String contactsName;
        public String customTelphone;
        public String linkmanTelphone;
        public String anAuditionTime;
        public String anAuditionAddress;
        public String mattersNeedAttention;
        public String recommendLine;
    }

    public class ApplyDetailBeanConfirm{
        public int outcome;
        public String outcomeAssess;
    }

    /**
     * applyStatusId must be set before this call, since a null value makes the string switch throw
     * NullPointerException. Any id other than "0", "2" or "3" leaves all three parts null, and
     * each call fills only the parts its case reaches.
     */
    public void parseData(JSONObject response){

        switch (applyStatusId){
            case "0":
                applyDetail=JSONParseUtils.fromJson(JSONParseUtils.getString(response,"returnMap"),ApplyDetail.class);
                // falls through to "2"
            case "2":
                applyDetailBeanOrder=JSONParseUtils.fromJson(JSONParseUtils.getString(response,"returnMap"),ApplyDetailBeanOrder.class);
                break;
            case "3":
                applyDetailBeanConfirm=JSONParseUtils.fromJson(JSONParseUtils.getString(response,"returnMap"),ApplyDetailBeanConfirm.class);
                break;
        }

    }
}
