/*
 * Profile data that ProfileEditPresenter.queryPersonalInfo delivers to the view. Home and work
 * locations are int ids for province, city and area, and education is an int with a separate
 * string field; updatePersonalInfo takes all of these back as strings.
 */
package com.zenrenex.app.mine.model;

/**
 * @describe 用户信息
 */

public class UserInfo {

    public String name;
    public String image;
    public String username;
    public String birthTime;
    public int education;
    public String edcationName;
    public String card;
    public String minority;
    public int city_id_province;
    public int city_id_city;
    public int city_id_area;
    public int city_work_provice;
    public int city_work_city;
    public int city_work_area;
    public String tdProvice;
    public String teCity;
    public String tfArea;
    public String taProvice;
    public String tbCity;
    public String tcArea;
    public String email;
}
