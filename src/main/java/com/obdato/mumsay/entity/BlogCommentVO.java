/*
 * Serializable record for a blog comment, carrying its author, the user it answers, like data and
 * timestamps behind plain getters and setters. allBackInfo nests further BlogCommentVO objects, so
 * one instance can head a tree of replies, and Java serialization writes out that whole tree.
 * Identifier types are mixed: ooCommentId is an int while ooBlogId and ooPid are Strings, so
 * comparisons across them need a conversion.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;
import java.util.List;

public class BlogCommentVO implements Serializable{
	/**
	 * 博文评论
	 */
	private static final long serialVersionUID = -3142600552689664407L;
	
	/**
	 * Child comments of the same type. The list instance must itself be serializable, as ArrayList
	 * is, or writing this object throws NotSerializableException; the field is null when never
	 * set.
	 */
	private List<BlogCommentVO> allBackInfo;
	private String deployTime;
	/**
	 * hashZan and zanNum are independent ints; setting one leaves the other unchanged.
	 */
	private int hashZan;
	private int leftReplyNum;
	private int mmToUserId;
	/**
	 * The IsLz fields are int flags, so an unset one reads as 0.
	 */
	private int mmToUserIsLz;
	private String mmToUserName;
	private int mmUserId;
	private int mmUserIsLz;
	private String mmUserName;
	private String mmUserPic;
	private String mmUserTypeDetail;
	private String ooBlogId;
	/**
	 * Creation and update times are longs, while deployTime is a separate String; nothing in this
	 * class derives one from the other.
	 */
	private long ooCommentCreatetime;
	private String ooCommentDesc;
	private int ooCommentId;
	private String ooCommentPic;
	private String ooCommentTitle;
	private long ooCommentUpdatetime;
	/**
	 * ooLevel is stored as given and is not derived from how deep the allBackInfo tree goes.
	 */
	private int ooLevel;
	private String ooPid;
	private int zanNum;
	
	/**
	 * Returns the stored list itself, so changes made through it alter this comment's replies.
	 */
	public List<BlogCommentVO> getAllBackInfo() {
		return allBackInfo;
	}
	public String getDeployTime() {
		return deployTime;
	}
	public int getHashZan() {
		return hashZan;
	}
	public int getLeftReplyNum() {
		return leftReplyNum;
	}
	public int getMmToUserId() {
		return mmToUserId;
	}
	public int getMmToUserIsLz() {
		return mmToUserIsLz;
	}
	public String getMmToUserName() {
		return mmToUserName;
	}
	public int getMmUserId() {
		return mmUserId;
	}
	public int getMmUserIsLz() {
		return mmUserIsLz;
	}
	public String getMmUserName() {
		return mmUserName;
	}
	public String getMmUserPic() {
		return mmUserPic;
	}
	public String getMmUserTypeDetail() {
		return mmUserTypeDetail;
	}
	public String getOoBlogId() {
		return ooBlogId;
	}
	public long getOoCommentCreatetime() {
		return ooCommentCreatetime;
	}
	public String getOoCommentDesc() {
		return ooCommentDesc;
	}
	public int getOoCommentId() {
		return ooCommentId;
	}
	public String getOoCommentPic() {
		return ooCommentPic;
	}
	public String getOoCommentTitle() {
		return ooCommentTitle;
	}
	public long getOoCommentUpdatetime() {
		return ooCommentUpdatetime;
	}
	public int getOoLevel() {
		return ooLevel;
	}
	public String getOoPid() {
		return ooPid;
	}
	public int getZanNum() {
		return zanNum;
	}
	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show up
	 * here.
	 */
	public void setAllBackInfo(List<BlogCommentVO> allBackInfo) {
		this.allBackInfo = allBackInfo;
	}
	public void setDeployTime(String deployTime) {
		this.deployTime = deployTime;
	}
	public void setHashZan(int hashZan) {
		this.hashZan = hashZan;
	}
	public void setLeftReplyNum(int leftReplyNum) {
		this.leftReplyNum = leftReplyNum;
	}
	public void setMmToUserId(int mmToUserId) {
		this.mmToUserId = mmToUserId;
	}
	public void setMmToUserIsLz(int mmToUserIsLz) {
		this.mmToUserIsLz = mmToUserIsLz;
	}
	public void setMmToUserName(String mmToUserName) {
		this.mmToUserName = mmToUserName;
	}
	public void setMmUserId(int mmUserId) {
		this.mmUserId = mmUserId;
	}
	public void setMmUserIsLz(int mmUserIsLz) {
		this.mmUserIsLz = mmUserIsLz;
	}
	public void setMmUserName(String mmUserName) {
		this.mmUserName = mmUserName;
	}
	public void setMmUserPic(String mmUserPic) {
		this.mmUserPic = mmUserPic;
	}
	public void setMmUserTypeDetail(String mmUserTypeDetail) {
		this.mmUserTypeDetail = mmUserTypeDetail;
	}
	public void setOoBlogId(String ooBlogId) {
		this.ooBlogId = ooBlogId;
	}
	public void setOoCommentCreatetime(long ooCommentCreatetime) {
		this.ooCommentCreatetime = ooCommentCreatetime;
	}
	public void setOoCommentDesc(String ooCommentDesc) {
		this.ooCommentDesc = ooCommentDesc;
	}
	public void setOoCommentId(int ooCommentId) {
		this.ooCommentId = ooCommentId;
	}
	public void setOoCommentPic(String ooCommentPic) {
		this.ooCommentPic = ooCommentPic;
	}
	public void setOoCommentTitle(String ooCommentTitle) {
		this.ooCommentTitle = ooCommentTitle;
	}
	public void setOoCommentUpdatetime(long ooCommentUpdatetime) {
		this.ooCommentUpdatetime = ooCommentUpdatetime;
	}
	public void setOoLevel(int ooLevel) {
		this.ooLevel = ooLevel;
	}
	public void setOoPid(String ooPid) {
		this.ooPid = ooPid;
	}
	public void setZanNum(int zanNum) {
		this.zanNum = zanNum;
	}	
}
