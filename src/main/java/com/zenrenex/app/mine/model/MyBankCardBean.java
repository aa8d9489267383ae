/*
 * Holds the same bank card fields as BuyBackInfo, but with an int id, and it is not Serializable.
 */
package com.zenrenex.app.mine.model;

public class MyBankCardBean {
    public String bankName;
    public int bankId;
    public int status;
    public String bankCard;
    public String bankIcon;
    public int id;
    public int userId;
}
