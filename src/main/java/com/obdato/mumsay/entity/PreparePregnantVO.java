/*
 * Holds one pre-pregnancy entry as a serializable bean of five fields with plain getters and
 * setters; the String fields read null and the int fields 0 until set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 备孕VO
 */
public class PreparePregnantVO implements Serializable{

	private static final long serialVersionUID = 3404490569882287299L;

	private int id;

	private String preContentDetail;
	
	private String preName;

	private String preSub;
	
	/**
	 * Plain int code with no range check, so unknown values pass through unchanged.
	 */
	private int preType;

	public int getId() {
		return id;
	}

	public String getPreContentDetail() {
		return preContentDetail;
	}

	public String getPreName() {
		return preName;
	}

	public String getPreSub() {
		return preSub;
	}

	public int getPreType() {
		return preType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPreContentDetail(String preContentDetail) {
		this.preContentDetail = preContentDetail;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public void setPreSub(String preSub) {
		this.preSub = preSub;
	}

	public void setPreType(int preType) {
		this.preType = preType;
	}

	

}
