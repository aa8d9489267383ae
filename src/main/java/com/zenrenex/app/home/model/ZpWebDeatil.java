/*
 * Two URL strings, PcUrl and appUrl, delivered to IZpDetailView.
 */
package com.zenrenex.app.home.model;

/**
 * 自聘
 */
public class ZpWebDeatil {

    public String PcUrl;
    public String appUrl;

}
