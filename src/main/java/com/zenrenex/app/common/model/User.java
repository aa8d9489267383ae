/*
 * Serializable holder for user account fields, with sex and perfectType as ints and balance as a
 * string.
 */
package com.zenrenex.app.common.model;

import java.io.Serializable;

public class User implements Serializable{
	
	public String id;
	public String username;
	public String password;
	public String telephone;
	public String image;
	public int sex;
	public String name;
	public int perfectType;
	public String card;
	public String balance;
	public String email;

}
