/*
 * Holds one article search hit as a bean of nine fields with plain getters and setters. It does
 * not implement Serializable, so Java object serialization rejects an instance with
 * NotSerializableException; other conversions that go through the accessors are unaffected.
 */
package com.obdato.mumsay.entity;

public class SearchFlagArticleVO {
	
	//评论数
	private int commentNum;
	//文章封面
	private String mmArticleBigpic;
	//关键字
	private String mmArticleContentKeyword; 
	//文章ID
	private String mmArticleId;
	//文章封面
	private String mmArticleSmallpic;
	//文章标题
	private String mmArticleTitle;
	
	/**
	 * Visit URL text stored as given; nothing here checks its form.
	 */
	private String mmArticleVisiturl;
	
	//作者姓名
	private String mmAuthorName;
	
	/**
	 * Accessors keep the mmAutorId spelling, which bean-style tools take as the property name;
	 * like commentNum, this primitive int reads 0 when unset.
	 */
	private int mmAutorId;
	
	public int getCommentNum() {
		return commentNum;
	}
	public String getMmArticleBigpic() {
		return mmArticleBigpic;
	}
	public String getMmArticleContentKeyword() {
		return mmArticleContentKeyword;
	}
	public String getMmArticleId() {
		return mmArticleId;
	}
	public String getMmArticleSmallpic() {
		return mmArticleSmallpic;
	}
	public String getMmArticleTitle() {
		return mmArticleTitle;
	}
	public String getMmArticleVisiturl() {
		return mmArticleVisiturl;
	}
	public String getMmAuthorName() {
		return mmAuthorName;
	}
	public int getMmAutorId() {
		return mmAutorId;
	}
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
	public void setMmArticleBigpic(String mmArticleBigpic) {
		this.mmArticleBigpic = mmArticleBigpic;
	}
	public void setMmArticleContentKeyword(String mmArticleContentKeyword) {
		this.mmArticleContentKeyword = mmArticleContentKeyword;
	}
	public void setMmArticleId(String mmArticleId) {
		this.mmArticleId = mmArticleId;
	}
	public void setMmArticleSmallpic(String mmArticleSmallpic) {
		this.mmArticleSmallpic = mmArticleSmallpic;
	}
	public void setMmArticleTitle(String mmArticleTitle) {
		this.mmArticleTitle = mmArticleTitle;
	}
	public void setMmArticleVisiturl(String mmArticleVisiturl) {
		this.mmArticleVisiturl = mmArticleVisiturl;
	}
	public void setMmAuthorName(String mmAuthorName) {
		this.mmAuthorName = mmAuthorName;
	}
	public void setMmAutorId(int mmAutorId) {
		this.mmAutorId = mmAutorId;
	}
	
	
}
