/*
 * Serializable record for an author profile, holding ints and Strings behind plain getters and
 * setters that store values as given. Flags such as hasSubscribed and isRec are ints, so unset
 * ones read as 0.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class AuthorVO implements Serializable{
	/**
	 * Fixed stream version; changing it breaks deserialization of instances written with the
	 * current value.
	 */
	private static final long serialVersionUID = -2200516003566051971L;
	
	private int babyWeight;
	/**
	 * An int flag rather than a boolean; 0 is also what an unset field holds, so an explicit 0 and
	 * a missing value cannot be told apart.
	 */
	private int hasSubscribed;
	private int id;
	private int isRec;
	private int preWeight;
	private String proBrief;
	private String proDetail;
	private String proPic;
	private int proWeight;
	private String professionName;
	/**
	 * This numeric code is kept apart from professionName, and this class does not keep the two in
	 * step.
	 */
	private int professionType;
	/**
	 * subscribeNum and virtualNum are separate counts; nothing in this class adds or compares
	 * them.
	 */
	private int subscribeNum;
	private int virtualNum;
	
	public int getBabyWeight() {
		return babyWeight;
	}
	public int getHasSubscribed() {
		return hasSubscribed;
	}
	public int getId() {
		return id;
	}
	public int getIsRec() {
		return isRec;
	}
	public int getPreWeight() {
		return preWeight;
	}
	public String getProBrief() {
		return proBrief;
	}
	public String getProDetail() {
		return proDetail;
	}
	public String getProPic() {
		return proPic;
	}
	public int getProWeight() {
		return proWeight;
	}
	public String getProfessionName() {
		return professionName;
	}
	public int getProfessionType() {
		return professionType;
	}
	public int getSubscribeNum() {
		return subscribeNum;
	}
	public int getVirtualNum() {
		return virtualNum;
	}
	public void setBabyWeight(int babyWeight) {
		this.babyWeight = babyWeight;
	}
	public void setHasSubscribed(int hasSubscribed) {
		this.hasSubscribed = hasSubscribed;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsRec(int isRec) {
		this.isRec = isRec;
	}
	public void setPreWeight(int preWeight) {
		this.preWeight = preWeight;
	}
	public void setProBrief(String proBrief) {
		this.proBrief = proBrief;
	}
	public void setProDetail(String proDetail) {
		this.proDetail = proDetail;
	}
	public void setProPic(String proPic) {
		this.proPic = proPic;
	}
	public void setProWeight(int proWeight) {
		this.proWeight = proWeight;
	}
	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}
	public void setProfessionType(int professionType) {
		this.professionType = professionType;
	}
	public void setSubscribeNum(int subscribeNum) {
		this.subscribeNum = subscribeNum;
	}
	public void setVirtualNum(int virtualNum) {
		this.virtualNum = virtualNum;
	}
	
	

}
