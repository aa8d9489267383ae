/*
 * Wallet balance; money stays a string and is never parsed to a number here.
 */
package com.zenrenex.app.mine.model;

public class MybalanceBean {
    public String money;
}
