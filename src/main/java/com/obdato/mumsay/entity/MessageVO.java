/*
 * Holds one message entry as a mutable bean: fifteen private fields, each read and written only
 * through its own getter and setter, with no validation, defaults or logic between them. Every
 * numeric field is a boxed type, so a freshly built instance reports null rather than zero for any
 * value never set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class MessageVO implements Serializable{

	/**
	 * Fixed stream identifier checked by Java serialization on read, so changing it makes
	 * previously serialized messages fail to deserialize, while keeping it lets added fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -4300738233238241809L;
	private String tipId;
	private String tipTitle;
	private String tipContent;
	private Integer tipKind;
	private String tipLinkId;
	private String tipLinkUrl;
	private String tipLinkPic;
	private Integer tipStatus;
	private Long tipReadTime;
	/**
	 * The spelling is used as it stands in the field and both accessors, so bean-style tools
	 * derive the property name tipRecieveTime from it.
	 */
	private Long tipRecieveTime;
	private Integer mmUserId;
	private Integer operatorId;
	private String operatorName;
	private String operatorPic;
	/**
	 * A Byte holds only -128 to 127, so a caller holding a wider code must narrow it explicitly
	 * before calling setTipType.
	 */
	private Byte tipType;
	
	public Integer getMmUserId() {
		return mmUserId;
	}
	public Integer getOperatorId() {
		return operatorId;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public String getOperatorPic() {
		return operatorPic;
	}
	public String getTipContent() {
		return tipContent;
	}
	public String getTipId() {
		return tipId;
	}
	public Integer getTipKind() {
		return tipKind;
	}
	public String getTipLinkId() {
		return tipLinkId;
	}
	public String getTipLinkPic() {
		return tipLinkPic;
	}
	public String getTipLinkUrl() {
		return tipLinkUrl;
	}
	public Long getTipReadTime() {
		return tipReadTime;
	}
	public Long getTipRecieveTime() {
		return tipRecieveTime;
	}
	public Integer getTipStatus() {
		return tipStatus;
	}
	public String getTipTitle() {
		return tipTitle;
	}
	public Byte getTipType() {
		return tipType;
	}
	public void setMmUserId(Integer mmUserId) {
		this.mmUserId = mmUserId;
	}
	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public void setOperatorPic(String operatorPic) {
		this.operatorPic = operatorPic;
	}
	public void setTipContent(String tipContent) {
		this.tipContent = tipContent;
	}
	public void setTipId(String tipId) {
		this.tipId = tipId;
	}
	public void setTipKind(Integer tipKind) {
		this.tipKind = tipKind;
	}
	public void setTipLinkId(String tipLinkId) {
		this.tipLinkId = tipLinkId;
	}
	public void setTipLinkPic(String tipLinkPic) {
		this.tipLinkPic = tipLinkPic;
	}
	public void setTipLinkUrl(String tipLinkUrl) {
		this.tipLinkUrl = tipLinkUrl;
	}
	public void setTipReadTime(Long tipReadTime) {
		this.tipReadTime = tipReadTime;
	}
	public void setTipRecieveTime(Long tipRecieveTime) {
		this.tipRecieveTime = tipRecieveTime;
	}
	public void setTipStatus(Integer tipStatus) {
		this.tipStatus = tipStatus;
	}
	public void setTipTitle(String tipTitle) {
		this.tipTitle = tipTitle;
	}
	public void setTipType(Byte tipType) {
		this.tipType = tipType;
	}
	
	
	

}
