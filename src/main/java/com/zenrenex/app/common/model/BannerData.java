/*
 * Plain holder for a banner's id, image, content and title strings.
 */
package com.zenrenex.app.common.model;

public class BannerData {
	public String id;
	public String image;
	public String content;
	public String title;
	
	public BannerData(){}
}
