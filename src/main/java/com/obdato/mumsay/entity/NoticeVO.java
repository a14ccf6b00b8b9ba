/*
 * Holds one notice entry as a serializable bean of six fields with plain getters and setters.
 * hasRead and noticeVilidate are boxed, so they read null until set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class NoticeVO implements Serializable{
	
	/**
	 * Serialization identifier fixed at 1; changing it makes earlier serialized notices
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * An Integer rather than a boolean, so it can hold null as well as any numeric read code;
	 * nothing here limits the values.
	 */
	private Integer hasRead;
	private String mmNoteId;
	private String mmNoteUrl;
	private String noticeContent;
	private String noticeTitle;
	/**
	 * Name used as spelled; bean-style tools see the property noticeVilidate.
	 */
	private Long noticeVilidate;
	
	public Integer getHasRead() {
		return hasRead;
	}
	
	public String getMmNoteId() {
		return mmNoteId;
	}
	
	public String getMmNoteUrl() {
		return mmNoteUrl;
	}
	
	public String getNoticeContent() {
		return noticeContent;
	}
	
	public String getNoticeTitle() {
		return noticeTitle;
	}
	
	public Long getNoticeVilidate() {
		return noticeVilidate;
	}
	
	public void setHasRead(Integer hasRead) {
		this.hasRead = hasRead;
	}
	
	public void setMmNoteId(String mmNoteId) {
		this.mmNoteId = mmNoteId;
	}
	
	public void setMmNoteUrl(String mmNoteUrl) {
		this.mmNoteUrl = mmNoteUrl;
	}
	
	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}
	
	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}
	
	public void setNoticeVilidate(Long noticeVilidate) {
		this.noticeVilidate = noticeVilidate;
	} 
	

}
