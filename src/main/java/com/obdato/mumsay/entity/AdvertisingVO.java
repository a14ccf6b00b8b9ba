/*
 * Serializable data holder for one advertisement record: each field has a plain getter and setter
 * that store and return values unchanged, with no validation or conversion. Unset String fields
 * read as null and the numeric fields read as 0.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class AdvertisingVO implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String adContentPic;
	private String adContentSub;
	private String adContentTitle;
	
	/**
	 * Creation and update times are kept as Strings, unlike the show window below, so no date
	 * parsing happens in this class.
	 */
	private String mmAdCreatetime;
	private String mmAdId;
	/**
	 * A String rather than a boolean, so callers must compare its text instead of testing it
	 * directly.
	 */
	private String mmAdIsshow;
	private String mmAdLinkAddr;
	private String mmAdPic;
	private String mmAdShowAddr;
	/**
	 * Together with mmAdShowSatrttime this forms the show window as two long values; the setters
	 * accept any pair, including an end before the start.
	 */
	private long mmAdShowEndtime;
	private String mmAdShowPosition;
	private long mmAdShowSatrttime;
	private String mmAdTitle;
	/**
	 * An int type code that reads as 0 when it was never set.
	 */
	private int mmAdType;
	private String mmAdUpdatetime;
	
	public String getAdContentPic() {
		return adContentPic;
	}
	public String getAdContentSub() {
		return adContentSub;
	}
	public String getAdContentTitle() {
		return adContentTitle;
	}
	public String getMmAdCreatetime() {
		return mmAdCreatetime;
	}
	public String getMmAdId() {
		return mmAdId;
	}
	public String getMmAdIsshow() {
		return mmAdIsshow;
	}
	public String getMmAdLinkAddr() {
		return mmAdLinkAddr;
	}
	public String getMmAdPic() {
		return mmAdPic;
	}
	public String getMmAdShowAddr() {
		return mmAdShowAddr;
	}
	public long getMmAdShowEndtime() {
		return mmAdShowEndtime;
	}
	public String getMmAdShowPosition() {
		return mmAdShowPosition;
	}
	public long getMmAdShowSatrttime() {
		return mmAdShowSatrttime;
	}
	public String getMmAdTitle() {
		return mmAdTitle;
	}
	public int getMmAdType() {
		return mmAdType;
	}
	public String getMmAdUpdatetime() {
		return mmAdUpdatetime;
	}
	public void setAdContentPic(String adContentPic) {
		this.adContentPic = adContentPic;
	}
	public void setAdContentSub(String adContentSub) {
		this.adContentSub = adContentSub;
	}
	public void setAdContentTitle(String adContentTitle) {
		this.adContentTitle = adContentTitle;
	}
	public void setMmAdCreatetime(String mmAdCreatetime) {
		this.mmAdCreatetime = mmAdCreatetime;
	}
	public void setMmAdId(String mmAdId) {
		this.mmAdId = mmAdId;
	}
	public void setMmAdIsshow(String mmAdIsshow) {
		this.mmAdIsshow = mmAdIsshow;
	}
	public void setMmAdLinkAddr(String mmAdLinkAddr) {
		this.mmAdLinkAddr = mmAdLinkAddr;
	}
	public void setMmAdPic(String mmAdPic) {
		this.mmAdPic = mmAdPic;
	}
	public void setMmAdShowAddr(String mmAdShowAddr) {
		this.mmAdShowAddr = mmAdShowAddr;
	}
	public void setMmAdShowEndtime(long mmAdShowEndtime) {
		this.mmAdShowEndtime = mmAdShowEndtime;
	}
	public void setMmAdShowPosition(String mmAdShowPosition) {
		this.mmAdShowPosition = mmAdShowPosition;
	}
	public void setMmAdShowSatrttime(long mmAdShowSatrttime) {
		this.mmAdShowSatrttime = mmAdShowSatrttime;
	}
	public void setMmAdTitle(String mmAdTitle) {
		this.mmAdTitle = mmAdTitle;
	}
	public void setMmAdType(int mmAdType) {
		this.mmAdType = mmAdType;
	}
	public void setMmAdUpdatetime(String mmAdUpdatetime) {
		this.mmAdUpdatetime = mmAdUpdatetime;
	}
	

}
