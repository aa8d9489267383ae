/*
 * Carries three integer counters, c1 to c3, with no behaviour.
 */
package com.zenrenex.app.message.model;

public class WorkNoticeBean {
    public int c1;
    public int c2;
    public int c3;

}
