/*
 * Groups search hits into four separate SearchFlagVO lists, byList, hyList, shList and yeList,
 * each set and read independently. Any list not set stays null, and lists are held by reference,
 * so a caller's later changes show through.
 */
package com.obdato.mumsay.entity;

import java.util.List;

public class SearchFlagResultVO {

	private List<SearchFlagVO> byList;

	private List<SearchFlagVO> hyList;

	private List<SearchFlagVO> shList;

	private List<SearchFlagVO> yeList;
	
	
	public List<SearchFlagVO> getByList() {
		return byList;
	}

	public List<SearchFlagVO> getHyList() {
		return hyList;
	}

	public List<SearchFlagVO> getShList() {
		return shList;
	}

	public List<SearchFlagVO> getYeList() {
		return yeList;
	}

	public void setByList(List<SearchFlagVO> byList) {
		this.byList = byList;
	}

	public void setHyList(List<SearchFlagVO> hyList) {
		this.hyList = hyList;
	}

	public void setShList(List<SearchFlagVO> shList) {
		this.shList = shList;
	}

	public void setYeList(List<SearchFlagVO> yeList) {
		this.yeList = yeList;
	}

	
}
