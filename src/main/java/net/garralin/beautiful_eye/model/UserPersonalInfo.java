/*
 * Carries a user's personal profile as plain strings. Each setter stores its value as given, with
 * no checks or parsing.
 */
package net.garralin.beautiful_eye.model;

public final class UserPersonalInfo extends BaseEntity
{
	private String userName;
	/**
	 * No method here sets or returns this field; toString prints it, so it shows null unless it is
	 * filled some other way.
	 */
	private String passWord;
	private String mobile;
	private String email;
	private String gender;
	private String qq;
	private String birthday;
	private String ifmyopia;
	
	public final String getMobile()
	{
		return mobile;
	}
	/**
	 * userName can be set but has no getter; only toString reads it.
	 */
	public final void setUserName(String userName)
	{
		this.userName = userName;
	}
	public final String getEmail()
	{
		return email;
	}
	public final void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public final String getGender()
	{
		return gender;
	}
	public final void setEmail(String email)
	{
		this.email = email;
	}
	public final String getQq()
	{
		return qq;
	}
	public final void setGender(String gender)
	{
		this.gender = gender;
	}
	public final String getBirthday()
	{
		return birthday;
	}
	public final void setQq(String qq)
	{
		this.qq = qq;
	}
	public final String getIfmyopia()
	{
		return ifmyopia;
	}
	public final void setBirthday(String birthday)
	{
		this.birthday = birthday;
	}
	public final void setIfmyopia(String ifmyopia)
	{
		this.ifmyopia = ifmyopia;
	}
	/**
	 * The printed label is "UserPersonalInfor", not the class name, and the text includes every
	 * field.
	 */
	public final String toString()
	{
		return "UserPersonalInfor [userName=" + userName + ", passWord="
			+ passWord + ", mobile=" + mobile + ", email=" + email
			+ ", gender=" + gender + ", qq=" + qq + ", birthday=" + birthday
			+ ", ifmyopia=" + ifmyopia + "]";
	}
	
}
