/*
 * Serializable bank card record that MyBankCardPresenter and MybalancePresenter build from the
 * returnMap array; unlike MyBankCardBean, its id is a String.
 */
package com.zenrenex.app.mine.model;

import java.io.Serializable;

public class BuyBackInfo implements Serializable {
    public String bankName;
    public int bankId;
    public int status;
    public String bankCard;
    public String bankIcon;
    public String id;
    public int userId;
}
