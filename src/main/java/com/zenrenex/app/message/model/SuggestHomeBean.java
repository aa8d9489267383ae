/*
 * Carries two integer counters, c1 and c2, and nothing else.
 */
package com.zenrenex.app.message.model;

public class SuggestHomeBean {

    public int c1;
    public int c2;

}
