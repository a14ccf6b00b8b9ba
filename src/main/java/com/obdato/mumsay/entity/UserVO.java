/*
 * Carries a user's account, contact, profile and social-count data as a serializable bean whose
 * getters and setters only read and write fields, with no checks or conversions. Identifiers and
 * times are held as strings, so mmUserId here is a String while UserInfoVO keeps its mmUserId as
 * an int; moving a value between the two needs an explicit conversion. The counters and flags are
 * primitive ints that read as 0 until set, whereas every String field starts as null.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 用户信息
 * 
 */


public class UserVO implements Serializable {
	
	
	/**
	 * Declared explicitly so that adding fields does not by itself change the serialized form's
	 * identity; altering it stops data serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Its accessors keep the lowercase m right after get and set (getmCommenId, setmCommenId), so
	 * any code that finds them by name must use that exact spelling.
	 */
	private String mCommenId;
	private String mmUserId;
	private String mmUserUuid;
	private String mmUserLoginname;
	private String mmUserLoginpass;
	private String mmUserName; //姓名
	private String mmUserNickname ;//昵称
	private String mmUserIdcard;//身份证
	private String mmUserTelphone;//电话
	private String mmUserQq;//QQ
	private String mmUserEmail;//Email
	private String mmUserSmallpic;//小头像
	private String mmUserBigpic;//大头像
	
	private String mmUserSex;
	/**
	 * A String, unlike the long mmChildBirthDay in UserInfoVO; this class enforces no date format.
	 */
	private String mmUserBirthday;
	private String mmUserPostion;
	private String mmUserIslock;
	private String mmUserSource;
	private String mmUserState;
	private String mmUserCreatetime;
	private String mmUserUpdatetime;
	/**
	 * Stored as an int that reads 0 when unset; mmUserTypeDetail is a separate string, and no
	 * method here keeps the two in step.
	 */
	private int mmUserType;
	private String mmUserTypeDetail;
	/**
	 * Yes/no style markers kept as ints; the class accepts any value and attaches no meaning to
	 * any number.
	 */
	private int hasDefriend;
	private int hasFoucs;
	/**
	 * Independent of the string mmUserState; neither setter updates the other, so both must be set
	 * when both are used.
	 */
	private int mmUserStatus;
	/**
	 * Counters are plain ints: setters accept any value, including negatives, and nothing here
	 * increments or recomputes them.
	 */
	private int fansNum;
	private int blogNum;
	private int subScribeNum;
	private int zanNum;
	private int focusNum;
	private int dailOpType;//用户操作类型
	
	public int getBlogNum() {
		return blogNum;
	}
	
	public int getDailOpType() {
		return dailOpType;
	}
	public int getFansNum() {
		return fansNum;
	}
	public int getFocusNum() {
		return focusNum;
	}
	public int getHasDefriend() {
		return hasDefriend;
	}
	public int getHasFoucs() {
		return hasFoucs;
	}
	public String getMmUserBigpic() {
		return mmUserBigpic;
	}
	public String getMmUserBirthday() {
		return mmUserBirthday;
	}
	public String getMmUserCreatetime() {
		return mmUserCreatetime;
	}
	public String getMmUserEmail() {
		return mmUserEmail;
	}
	public String getMmUserId() {
		return mmUserId;
	}
	public String getMmUserIdcard() {
		return mmUserIdcard;
	}
	public String getMmUserIslock() {
		return mmUserIslock;
	}
	public String getMmUserLoginname() {
		return mmUserLoginname;
	}
	public String getMmUserLoginpass() {
		return mmUserLoginpass;
	}
	public String getMmUserName() {
		return mmUserName;
	}
	public String getMmUserNickname() {
		return mmUserNickname;
	}
	public String getMmUserPostion() {
		return mmUserPostion;
	}
	public String getMmUserQq() {
		return mmUserQq;
	}
	public String getMmUserSex() {
		return mmUserSex;
	}
	public String getMmUserSmallpic() {
		return mmUserSmallpic;
	}
	public String getMmUserSource() {
		return mmUserSource;
	}
	public String getMmUserState() {
		return mmUserState;
	}
	public int getMmUserStatus() {
		return mmUserStatus;
	}
	public String getMmUserTelphone() {
		return mmUserTelphone;
	}
	public int getMmUserType() {
		return mmUserType;
	}
	
	public String getMmUserTypeDetail() {
		return mmUserTypeDetail;
	}
	public String getMmUserUpdatetime() {
		return mmUserUpdatetime;
	}
	public String getMmUserUuid() {
		return mmUserUuid;
	}
	public int getSubScribeNum() {
		return subScribeNum;
	}
	public int getZanNum() {
		return zanNum;
	}
	public String getmCommenId() {
		return mCommenId;
	}
	public void setBlogNum(int blogNum) {
		this.blogNum = blogNum;
	}
	/**
	 * Overwrites the previous operation type; 0 is what getDailOpType reports if this was never
	 * called.
	 */
	public void setDailOpType(int dailOpType) {
		this.dailOpType = dailOpType;
	}
	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}
	public void setFocusNum(int focusNum) {
		this.focusNum = focusNum;
	}
	public void setHasDefriend(int hasDefriend) {
		this.hasDefriend = hasDefriend;
	}
	public void setHasFoucs(int hasFoucs) {
		this.hasFoucs = hasFoucs;
	}
	public void setMmUserBigpic(String mmUserBigpic) {
		this.mmUserBigpic = mmUserBigpic;
	}
	public void setMmUserBirthday(String mmUserBirthday) {
		this.mmUserBirthday = mmUserBirthday;
	}
	public void setMmUserCreatetime(String mmUserCreatetime) {
		this.mmUserCreatetime = mmUserCreatetime;
	}
	public void setMmUserEmail(String mmUserEmail) {
		this.mmUserEmail = mmUserEmail;
	}
	public void setMmUserId(String mmUserId) {
		this.mmUserId = mmUserId;
	}
	public void setMmUserIdcard(String mmUserIdcard) {
		this.mmUserIdcard = mmUserIdcard;
	}
	public void setMmUserIslock(String mmUserIslock) {
		this.mmUserIslock = mmUserIslock;
	}
	public void setMmUserLoginname(String mmUserLoginname) {
		this.mmUserLoginname = mmUserLoginname;
	}
	public void setMmUserLoginpass(String mmUserLoginpass) {
		this.mmUserLoginpass = mmUserLoginpass;
	}
	public void setMmUserName(String mmUserName) {
		this.mmUserName = mmUserName;
	}
	public void setMmUserNickname(String mmUserNickname) {
		this.mmUserNickname = mmUserNickname;
	}
	public void setMmUserPostion(String mmUserPostion) {
		this.mmUserPostion = mmUserPostion;
	}
	public void setMmUserQq(String mmUserQq) {
		this.mmUserQq = mmUserQq;
	}
	public void setMmUserSex(String mmUserSex) {
		this.mmUserSex = mmUserSex;
	}
	public void setMmUserSmallpic(String mmUserSmallpic) {
		this.mmUserSmallpic = mmUserSmallpic;
	}
	public void setMmUserSource(String mmUserSource) {
		this.mmUserSource = mmUserSource;
	}
	public void setMmUserState(String mmUserState) {
		this.mmUserState = mmUserState;
	}
	public void setMmUserStatus(int mmUserStatus) {
		this.mmUserStatus = mmUserStatus;
	}
	public void setMmUserTelphone(String mmUserTelphone) {
		this.mmUserTelphone = mmUserTelphone;
	}
	public void setMmUserType(int mmUserType) {
		this.mmUserType = mmUserType;
	}
	public void setMmUserTypeDetail(String mmUserTypeDetail) {
		this.mmUserTypeDetail = mmUserTypeDetail;
	}
	public void setMmUserUpdatetime(String mmUserUpdatetime) {
		this.mmUserUpdatetime = mmUserUpdatetime;
	}
	public void setMmUserUuid(String mmUserUuid) {
		this.mmUserUuid = mmUserUuid;
	}
	public void setSubScribeNum(int subScribeNum) {
		this.subScribeNum = subScribeNum;
	}
	public void setZanNum(int zanNum) {
		this.zanNum = zanNum;
	}
	/**
	 * Stores the value as given, including null.
	 */
	public void setmCommenId(String mCommenId) {
		this.mCommenId = mCommenId;
	}
	
	
	
}
