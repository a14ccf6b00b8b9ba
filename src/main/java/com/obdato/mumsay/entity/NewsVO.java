/*
 * Carries one news article as a serializable bean of article, author and label fields, counters,
 * and the per-viewer flags collected and praised, each with a plain getter and setter. The publish
 * time exists twice, as a long in mmArticlePublishtime and as text in publishtime; the two are set
 * independently and nothing here keeps them in step. Primitive fields read 0 or false when unset.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 新闻VO类
 */
public class NewsVO implements Serializable {
	
	/**
	 * A primitive int, so 0 means both no comments and never set.
	 */
	private int commentNum;
	
	/**
	 * Read through isCollected rather than getCollected, following the bean rule for primitive
	 * boolean, so the property is named collected; praised works the same way.
	 */
	private boolean collected;

	private String mmArticleBigpic;

	private String mmArticleId;

	/**
	 * Stored as an int, not a boolean, so callers compare it with numeric codes; no range is
	 * checked.
	 */
	private int mmArticleIshow;

	private int mmArticlePraise;
	/**
	 * Numeric publish time, set separately from the text form in publishtime, so the two can
	 * differ.
	 */
	private long mmArticlePublishtime;

	private String mmArticleSmallpic;

	private String mmArticleTitle;

	private int mmArticleVisitCount;

	private int mmAuthorId;

	private String mmAuthorName;
	
	private int mmAuthorType;
	
	private String mmLabel;
	
	private boolean praised;
	
	private String publishtime;
	
	

	/**
	 * Explicit public no-argument constructor; it stays available even if other constructors are
	 * added, which bean-style instantiation followed by setters relies on.
	 */
	public NewsVO() {
	}

	public int getCommentNum() {
		return commentNum;
	}

	public String getMmArticleBigpic() {
		return mmArticleBigpic;
	}

	public String getMmArticleId() {
		return mmArticleId;
	}

	public int getMmArticleIshow() {
		return mmArticleIshow;
	}

	public int getMmArticlePraise() {
		return mmArticlePraise;
	}

	public long getMmArticlePublishtime() {
		return mmArticlePublishtime;
	}

	public String getMmArticleSmallpic() {
		return mmArticleSmallpic;
	}

	public String getMmArticleTitle() {
		return mmArticleTitle;
	}

	public int getMmArticleVisitCount() {
		return mmArticleVisitCount;
	}

	public int getMmAuthorId() {
		return mmAuthorId;
	}

	public String getMmAuthorName() {
		return mmAuthorName;
	}

	public int getMmAuthorType() {
		return mmAuthorType;
	}

	public String getMmLabel() {
		return mmLabel;
	}

	public String getPublishtime() {
		return publishtime;
	}

	public boolean isCollected() {
		return collected;
	}

	public boolean isPraised() {
		return praised;
	}

	public void setCollected(boolean collected) {
		this.collected = collected;
	}
	
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setMmArticleBigpic(String mmArticleBigpic) {
		this.mmArticleBigpic = mmArticleBigpic;
	}

	public void setMmArticleId(String mmArticleId) {
		this.mmArticleId = mmArticleId;
	}

	public void setMmArticleIshow(int mmArticleIshow) {
		this.mmArticleIshow = mmArticleIshow;
	}

	public void setMmArticlePraise(int mmArticlePraise) {
		this.mmArticlePraise = mmArticlePraise;
	}

	public void setMmArticlePublishtime(long mmArticlePublishtime) {
		this.mmArticlePublishtime = mmArticlePublishtime;
	}

	public void setMmArticleSmallpic(String mmArticleSmallpic) {
		this.mmArticleSmallpic = mmArticleSmallpic;
	}

	public void setMmArticleTitle(String mmArticleTitle) {
		this.mmArticleTitle = mmArticleTitle;
	}

	public void setMmArticleVisitCount(int mmArticleVisitCount) {
		this.mmArticleVisitCount = mmArticleVisitCount;
	}

	public void setMmAuthorId(int mmAuthorId) {
		this.mmAuthorId = mmAuthorId;
	}

	public void setMmAuthorName(String mmAuthorName) {
		this.mmAuthorName = mmAuthorName;
	}

	public void setMmAuthorType(int mmAuthorType) {
		this.mmAuthorType = mmAuthorType;
	}

	public void setMmLabel(String mmLabel) {
		this.mmLabel = mmLabel;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}

}
