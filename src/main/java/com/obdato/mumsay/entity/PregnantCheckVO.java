/*
 * Holds one pregnancy-check entry as a serializable bean of eight fields with plain getters and
 * setters. The week exists as an int in pregWeek and as text in pregWeekTime and pregWeekDetail,
 * each set separately with no link kept between them.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class PregnantCheckVO implements Serializable{

	private static final long serialVersionUID = -2681825849070202232L;

	private String checkContent;
	
	private String checkName;
	
	/**
	 * A primitive long, so an unset time reads 0 rather than null.
	 */
	private long createTime;
	
	private int id;
	
	private int pregWeek;
	
	private String pregWeekDetail; 
	
	private String pregWeekTime; 
	
	/**
	 * Plain int code with no range check; when unset it reads 0.
	 */
	private int type;

	public String getCheckContent() {
		return checkContent;
	}

	public String getCheckName() {
		return checkName;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public int getPregWeek() {
		return pregWeek;
	}

	public String getPregWeekDetail() {
		return pregWeekDetail;
	}

	public String getPregWeekTime() {
		return pregWeekTime;
	}

	public int getType() {
		return type;
	}

	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPregWeek(int pregWeek) {
		this.pregWeek = pregWeek;
	}

	public void setPregWeekDetail(String pregWeekDetail) {
		this.pregWeekDetail = pregWeekDetail;
	}

	public void setPregWeekTime(String pregWeekTime) {
		this.pregWeekTime = pregWeekTime;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
}
