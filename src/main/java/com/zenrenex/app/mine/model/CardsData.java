/*
 * Read-only holder for one bank in the bank picker; it has no setters, so id, name, digit count
 * and icon are set only while an instance is parsed and are then read through the getters.
 */
package com.zenrenex.app.mine.model;

/**
 * 银行（选择银行列表的一项），由 queryAllBankList 的 returnMap 数组解析
 */
public class CardsData {
    private String id;
    private String bankName;
    /**
     * 该银行卡号的位数
     */
    private int nums;
    private String bankIcon;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public int getNums() {
        return nums;
    }

    public String getBankIcon() {
        return bankIcon;
    }
}
