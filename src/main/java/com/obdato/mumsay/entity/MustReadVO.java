/*
 * Holds one must-read category entry as a serializable bean of four String fields, each with a
 * plain getter and setter and null until set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 必读分类拉取架构首页的数据集
 */
public class MustReadVO implements Serializable {
	/**
	 * Fixed serialization identifier: keeping it across field changes keeps earlier serialized
	 * instances readable, and changing it makes them fail to load.
	 */
	private static final long serialVersionUID = 8789402687378984451L;

	/**
	 * A String, so the label id passes through as text with no numeric conversion.
	 */
	private String mmLabelId;

	private String readIcon;

	private String readSubContent;
	
	private String readTitle;

	public String getMmLabelId() {
		return mmLabelId;
	}

	public String getReadIcon() {
		return readIcon;
	}

	public String getReadSubContent() {
		return readSubContent;
	}

	public String getReadTitle() {
		return readTitle;
	}

	public void setMmLabelId(String mmLabelId) {
		this.mmLabelId = mmLabelId;
	}

	public void setReadIcon(String readIcon) {
		this.readIcon = readIcon;
	}

	public void setReadSubContent(String readSubContent) {
		this.readSubContent = readSubContent;
	}

	public void setReadTitle(String readTitle) {
		this.readTitle = readTitle;
	}

	 
}
