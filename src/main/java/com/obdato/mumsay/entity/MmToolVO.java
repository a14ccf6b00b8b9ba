/*
 * Carries one tool entry as a serializable bean of eight fields with plain getters and setters.
 * The three order fields are primitive ints that read 0 when never set, while id is a boxed
 * Integer that reads null, so only id can tell an unset value apart.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 发现工具VO
 */
public class MmToolVO implements Serializable{

	/**
	 * Kept as a String, so no date parsing or formatting happens here and whatever text the caller
	 * sets is returned as is.
	 */
	private String createTime;

	private Integer id;

	private int mcOrder;

	private int postOrder;

	private int pregOrder;

	private String toolIcon;

	private String toolName;

	private String toolUrl;

	public String getCreateTime() {
		return createTime;
	}

	public Integer getId() {
		return id;
	}

	public int getMcOrder() {
		return mcOrder;
	}

	public int getPostOrder() {
		return postOrder;
	}

	public int getPregOrder() {
		return pregOrder;
	}

	public String getToolIcon() {
		return toolIcon;
	}

	public String getToolName() {
		return toolName;
	}

	public String getToolUrl() {
		return toolUrl;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMcOrder(int mcOrder) {
		this.mcOrder = mcOrder;
	}

	public void setPostOrder(int postOrder) {
		this.postOrder = postOrder;
	}

	public void setPregOrder(int pregOrder) {
		this.pregOrder = pregOrder;
	}

	public void setToolIcon(String toolIcon) {
		this.toolIcon = toolIcon;
	}

	public void setToolName(String toolName) {
		this.toolName = toolName;
	}

	public void setToolUrl(String toolUrl) {
		this.toolUrl = toolUrl;
	}
	

		
}
