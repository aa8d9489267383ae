/*
 * Update check result in which every field, including force_update, is a string.
 */
package com.zenrenex.app.mine.model;

public class VersionInfo {
    public String download_address;
    public String force_update;
    public String update_tip;
    public String version_num;
    public String version_name;
}
