/*
 * Serializable holder for three detail text fields and a user type, with plain getters and setters
 * and no logic. Nothing in the class picks which text applies for a given user type.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class WeeklyDetailVO implements Serializable {
	/**
	 * Explicit serialization id; streams written under another id will not deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 6144773151462547093L;
	private String mmPregnantwomenContentDetail;
	private String mmMcContentDetail;
	private String mmGrowthContentDetail;
	/**
	 * Primitive int, so an unset user type reads as 0, not null.
	 */
	private int mmUserType;
	public String getMmGrowthContentDetail() {
		return mmGrowthContentDetail;
	}
	public String getMmMcContentDetail() {
		return mmMcContentDetail;
	}
	public String getMmPregnantwomenContentDetail() {
		return mmPregnantwomenContentDetail;
	}
	public int getMmUserType() {
		return mmUserType;
	}
	public void setMmGrowthContentDetail(String mmGrowthContentDetail) {
		this.mmGrowthContentDetail = mmGrowthContentDetail;
	}
	public void setMmMcContentDetail(String mmMcContentDetail) {
		this.mmMcContentDetail = mmMcContentDetail;
	}
	public void setMmPregnantwomenContentDetail(String mmPregnantwomenContentDetail) {
		this.mmPregnantwomenContentDetail = mmPregnantwomenContentDetail;
	}
	public void setMmUserType(int mmUserType) {
		this.mmUserType = mmUserType;
	}
}
