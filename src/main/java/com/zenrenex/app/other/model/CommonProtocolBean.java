/*
 * Plain holder for server text content: a title and its body.
 */
package com.zenrenex.app.other.model;

public class CommonProtocolBean {

    public String title;
    public String content;
}
