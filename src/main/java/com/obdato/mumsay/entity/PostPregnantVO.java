/*
 * Carries one post-pregnancy day entry as a serializable bean of seven fields with plain getters
 * and setters. Height and weight are Strings, so any units or formatting stay in the text the
 * caller sets; id and postDay are ints that read 0 when unset.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 *  孕后孕期VO
 */
public class PostPregnantVO implements Serializable{

	private static final long serialVersionUID = -7266862546737399329L;

	private int id;

	/**
	 * An int day index with no range check; 0 is both a valid value and the unset default.
	 */
	private int postDay;

	private String postGrowthContent;

	private String postGrowthDetail;
	
	private String postGrowthSub;

	private String postHeight;
	
	private String postWeight;

	public int getId() {
		return id;
	}

	public int getPostDay() {
		return postDay;
	}

	public String getPostGrowthContent() {
		return postGrowthContent;
	}

	public String getPostGrowthDetail() {
		return postGrowthDetail;
	}

	public String getPostGrowthSub() {
		return postGrowthSub;
	}

	public String getPostHeight() {
		return postHeight;
	}

	public String getPostWeight() {
		return postWeight;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPostDay(int postDay) {
		this.postDay = postDay;
	}

	public void setPostGrowthContent(String postGrowthContent) {
		this.postGrowthContent = postGrowthContent;
	}

	public void setPostGrowthDetail(String postGrowthDetail) {
		this.postGrowthDetail = postGrowthDetail;
	}

	public void setPostGrowthSub(String postGrowthSub) {
		this.postGrowthSub = postGrowthSub;
	}

	public void setPostHeight(String postHeight) {
		this.postHeight = postHeight;
	}

	public void setPostWeight(String postWeight) {
		this.postWeight = postWeight;
	}
}
