/*
 * Describes one vaccine entry, optionally paired with a user's own vaccination time, as a
 * serializable bean of plain getters and setters. createTime is a long while userVaccineTime is a
 * String, so relating the two needs a conversion outside this class.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 疫苗信息
 * 
 */


public class VaccineVO implements Serializable {

	/**
	 * A specific value rather than 1L; as with any declared value, changing it stops earlier
	 * serialized VaccineVO data from deserializing.
	 */
	private static final long serialVersionUID = -8751468240397434972L;

	private int id;//id
	private String content;//描述
	private String dosage;//剂数
	private String addition;//补充
	private int stage;//阶段
	private String stageDetail;//阶段详情
	private int type;//大类型
	/**
	 * isFree, isMust and hasPass are yes/no style values kept as ints; the class accepts any int
	 * and gives none a meaning.
	 */
	private int isFree;//是否免费
	private int isMust;//是否必须
	private int hasPass;//是否通过
	private long createTime;//创建日期
	private String vaccineName;
	private String userVaccineTime;//用户疫苗日期

	
	
	public String getAddition() {
		return addition;
	}
	public String getContent() {
		return content;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getDosage() {
		return dosage;
	}
	public int getHasPass() {
		return hasPass;
	}
	public int getId() {
		return id;
	}
	public int getIsFree() {
		return isFree;
	}
	public int getIsMust() {
		return isMust;
	}
	/**
	 * Returns the numeric stage; stageDetail is a separate string, and no method here keeps the
	 * two consistent.
	 */
	public int getStage() {
		return stage;
	}
	public String getStageDetail() {
		return stageDetail;
	}
	public int getType() {
		return type;
	}
	public String getUserVaccineTime() {
		return userVaccineTime;
	}
	public String getVaccineName() {
		return vaccineName;
	}
	public void setAddition(String addition) {
		this.addition = addition;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setDosage(String dosage) {
		this.dosage = dosage;
	}
	public void setHasPass(int hasPass) {
		this.hasPass = hasPass;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}
	public void setIsMust(int isMust) {
		this.isMust = isMust;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public void setStageDetail(String stageDetail) {
		this.stageDetail = stageDetail;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Stores the user's date as free text; no format is checked.
	 */
	public void setUserVaccineTime(String userVaccineTime) {
		this.userVaccineTime = userVaccineTime;
	}
	public void setVaccineName(String vaccineName) {
		this.vaccineName = vaccineName;
	}
	
	
	
	
}
