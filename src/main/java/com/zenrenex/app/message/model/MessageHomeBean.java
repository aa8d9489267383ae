/*
 * Integer counters, of which only three feed the total.
 */
package com.zenrenex.app.message.model;

public class MessageHomeBean {
    public int worokNoRead;
    public int worokNoRead1;
    public int worokNoRead2;
    public int worokNoRead3;
    public int sysNoRead;
    public int CSNoRead1;
    public int CSNoRead2;
    public int CSNoRead;


    /**
     * Only the unnumbered counters are added: 2, 1 and 3 give 6.
     */
    public int sumTotal(){

        return worokNoRead+CSNoRead+sysNoRead;
    }

}
