/*
 * Holds one eye protection method: its id, name, image URI and introduction text, plus a reminder
 * time with an alarm state. The adapters read the name, image URI and time to draw rows. The
 * reminder listeners write hour, minute and alarm state back into these same instances, so every
 * holder of the reference sees the changes.
 */
package net.garralin.beautiful_eye.model;

public final class EyeProtectionMethod extends BaseEntity
{
	private String id;
	private String name;
	private String imgUri;
	private String introduce;
	/**
	 * The reminder shows 12:00 until a picker sets another time.
	 */
	private int hour = 12;
	private int minute = 00;
	/**
	 * The adapters treat 1 as on and every other value as off; the check box listener writes only
	 * 0 or 1.
	 */
	private int alarmState;
	
	public final String getIntroduce()
	{
		return introduce;
	}
	public final void setIntroduce(String introduce)
	{
		this.introduce = introduce;
	}
	public final void setHour(int hour)
	{
		this.hour = hour;
	}
	public final String getId()
	{
		return id;
	}
	public final void setMinute(int minute)
	{
		this.minute = minute;
	}
	public final void setId(String id)
	{
		this.id = id;
	}
	public final String getName()
	{
		return name;
	}
	public final void setAlarmState(int state)
	{
		this.alarmState = state;
	}
	public final void setName(String name)
	{
		this.name = name;
	}
	public final String getImgUri()
	{
		return imgUri;
	}
	public final void setImgUri(String imgUri)
	{
		this.imgUri = imgUri;
	}
	public final int getHour()
	{
		return hour;
	}
	public final int getMinute()
	{
		return minute;
	}
	
	public final int getAlarmState()
	{
		return alarmState;
	}
	/**
	 * Prints every field, including the reminder time and state, which helps check what the
	 * listeners wrote.
	 */
	public final String toString()
	{
		return "EyeProtectionMethod [id=" + id + ", name=" + name + ", imgUri="
			+ imgUri + ", introduce=" + introduce + ", hour=" + hour
			+ ", minute=" + minute + ", alarmState=" + alarmState + "]";
	}
	
	
}
