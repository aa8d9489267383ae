/*
 * Plain holder for a photo url string plus two int fields, w and h.
 */
package com.zenrenex.app.common.model;

public class PhotoInfo {
	public String url;
	public int w;
	public int h;

}
