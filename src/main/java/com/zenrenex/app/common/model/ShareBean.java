/*
 * Plain holder for the image URL, link, title and description of a share.
 */
package com.zenrenex.app.common.model;

public class ShareBean {
	public String imgUrl;
	public String link;
	public String title;
	public String desc;

}
