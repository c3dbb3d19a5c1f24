/*
 * Carries a user's account record, with every field kept as a string. The setters store values as
 * given, with no conversion or checks.
 */
package net.garralin.beautiful_eye.model;

public final class UserInfo extends BaseEntity {
	private String uid;
	private String username;
	private String experience;
	private String email;
	private String credit;
	private String grade;
	private String ordergrade;
	
	public final String getUid() {
		return uid;
	}
	public final void setUid(String uid) {
		this.uid = uid;
	}
	public final String getCredit() {
		return credit;
	}
	/**
	 * username, experience, email and grade have setters but no getters here; only toString reads
	 * them.
	 */
	public final void setUsername(String username) {
		this.username = username;
	}
	public final String getOrdergrade() {
		return ordergrade;
	}
	public final void setExperience(String experience) {
		this.experience = experience;
	}
	public final void setEmail(String email) {
		this.email = email;
	}
	public final void setCredit(String credit) {
		this.credit = credit;
	}
	public final void setGrade(String grade) {
		this.grade = grade;
	}
	public final void setOrdergrade(String ordergrade) {
		this.ordergrade = ordergrade;
	}
	/**
	 * The printed label is "UserInfor", not the class name, so searches of the logs must use that
	 * spelling.
	 */
	public final String toString() {
		return "UserInfor [uid=" + uid + ", username=" + username
			+ ", experience=" + experience + ", email=" + email
			+ ", credit=" + credit + ", grade=" + grade + ", ordergrade="
			+ ordergrade + "]";
	}
	
}
