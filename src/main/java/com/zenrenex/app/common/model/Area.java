/*
 * Holds one t_city row, with parentid and rank linking it into the area tree and pinyin1 and
 * pinyin2 as spellings. It can also be built from a JSON object whose sortKey becomes pinyin1.
 * getSortKey and compareTo order areas only by the first character of that key.
 */
package com.zenrenex.app.common.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Area implements Comparable<Area>, Serializable {
	
	/**
	 * Stays -1 when the no-arg constructor is used and id is never set.
	 */
	public int id = -1;
	public String name;
	public int parentid;
	public int rank;
	public boolean isSelected;
	public String pinyin1;
	public String pinyin2;
	public String area_id;
	public String img_url;
	
	public Area(){
		
	}
	public Area(int id,String name,int parentid,int rank,boolean isSelected,String pinyin1,String pinyin2){
		this.id = id;
		this.name = name;
		this.parentid = parentid;
		this.rank = rank;
		this.isSelected = isSelected;
		this.pinyin1 = pinyin1;
		this.pinyin2 = pinyin2;
	}

	public Area(int id, String name, String sortKey) {
		this.id = id;
		this.name = name;
		this.pinyin1 = sortKey;
	}

	/**
	 * optInt gives 0 and optString gives "" for missing keys, so absent fields do not throw.
	 */
	public Area(JSONObject json) {
		this.id = json.optInt("id");
		this.name = json.optString("name");
		this.pinyin1 = json.optString("sortKey");
		this.parentid = json.optInt("parentid");
	}

	/**
	 * For an ASCII letter first, returns just that letter, with case kept: "beijing" gives "b".
	 * For any other first character, returns the whole pinyin1; for empty or null, returns "#".
	 */
	public String getSortKey() {
		String temp = "";
		if (!TextUtils.isEmpty(pinyin1)) {
			char tempChar = pinyin1.charAt(0);
			// 97 to 122 is a to z, and 65 to 90 is A to Z.
			if ((tempChar > 96 && tempChar < 123)	|| (tempChar > 64 && tempChar < 91)) {
				temp = String.valueOf(tempChar);
			} else {
				temp = pinyin1;
			}
		} else {
			temp = "#";
		}

		return temp;
	}
	
	/**
	 * 让地区按照首个字有小到大排列
	 */
	@Override
	public int compareTo(Area another) {
		// Areas sharing a first character compare equal. Uppercase sorts before lowercase ('B' is
		// 66, 'a' is 97), and '#' (35) sorts before all letters.
		int flag;
		if (getSortKey().charAt(0) > another.getSortKey().charAt(0)) {
			flag = 1;
		} else if (getSortKey().charAt(0) == another.getSortKey().charAt(0)) {
			flag = 0;
		} else {
			flag = -1;
		}
		return flag;
	}


}
