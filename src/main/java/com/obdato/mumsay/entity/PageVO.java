/*
 * Holds one page of results of type T together with the label id, page and record totals, and a
 * list of keys, all set independently by the caller. Nothing here derives totalPage from
 * totalRecord or checks that the list size matches them.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 带翻页逻辑的数据集
 */
public class PageVO<T> implements Serializable {

	/**
	 * @Fields serialVersionUID 序列化ID
	 */
	private static final long serialVersionUID = 2381873661151667915L;

	/**
	 * Stored by reference: the setter keeps the caller's list and the getter hands back that same
	 * list, so later changes by either side show up here.
	 */
	private List<String> keyList;

	/**
	 * Same by-reference rule as keyList; null until setList is called, so readers must handle a
	 * missing list.
	 */
	private List<T> list;
	
	// 频道ID
	private String mmLabelId;
	// 总页数
	private int totalPage;

	// 总行数
	private int totalRecord;

	public List<String> getKeyList() {
		return keyList;
	}


	public List<T> getList() {
		return list;
	}

	public String getMmLabelId() {
		return mmLabelId;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setKeyList(List<String> keyList) {
		this.keyList = keyList;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public void setMmLabelId(String mmLabelId) {
		this.mmLabelId = mmLabelId;
	}


	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
   

	

}
