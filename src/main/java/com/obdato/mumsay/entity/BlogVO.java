/*
 * Carries one blog post as flat fields, together with the posting user, the topic it sits under,
 * two picture lists and an optional nested VoteVO. It holds no logic: each getter returns its
 * field as stored and each setter overwrites it, so callers fill an instance through the setters
 * in any order and read it back through the getters. It implements Serializable, so Java
 * serialization writes an instance out whole, along with the lists and the VoteVO it references.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;
import java.util.List;

public class BlogVO implements Serializable {
	/**
	 * Fixed version number for Java serialization. If this value changes, or the field layout
	 * changes in an incompatible way, streams written earlier fail to read back with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1434392775574119452L;

	/**
	 * The deploy time is kept as a String, while the create and update times below are long
	 * values. Nothing here converts between the two forms, so whoever fills the object decides
	 * what the text holds.
	 */
	private String deployTime; 
    /**
     * Primitive int fields such as this one read as 0 when never set, so a stored 0 cannot be told
     * apart from a value that was never filled in.
     */
    private int continueTimes; 
    private int hasChange;
    private int hasFoucs;
    private int hasZan;
    private String ooBlogContent;
    private int ooBlogCommentcount;
    /**
     * Create and update times are held as long, so they keep values beyond int range without
     * truncation.
     */
    private long ooBlogCreatetime;
    private String ooBlogId;
    private int ooBlogIsreport;
    private int ooBlogIsshow;
    private int ooBlogOrder;
    private String ooBlogPid;
    private int ooBlogState;
    private String ooBlogTitle;
    private long ooBlogUpdatetime;
    private int ooBlogVisitcount;
    private int ooBlogZancount;
    private int ooTop;
    private String ooTopicId;
    private String ooTopicName;
    /**
     * The small and big picture lists are independent fields and stay null until set. Nothing
     * checks that they have the same length or the same order.
     */
    private List<String> blogSmallPics;
    private List<String> blogBigPics;
    private int mmUserId;
    private String mmUserName;
    private String mmUserPic;
    private String mmUserTypeDetail;
    /**
     * Stays null unless setVoteVO is called, so readers must null-check it before reaching into
     * the vote data.
     */
    private VoteVO voteVO;
    
    
    /**
     * Returns the stored list reference itself, not a copy. A caller that adds or removes items
     * through it changes the list this object holds.
     */
    public List<String> getBlogBigPics() {
        return blogBigPics;
    }
    public List<String> getBlogSmallPics() {
        return blogSmallPics;
    }
    public int getContinueTimes() {
        return continueTimes;
    }
    public String getDeployTime() {
        return deployTime;
    }
    public int getHasChange() {
        return hasChange;
    }
    public int getHasFoucs() {
        return hasFoucs;
    }
    public int getHasZan() {
        return hasZan;
    }
    public int getMmUserId() {
        return mmUserId;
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
    public int getOoBlogCommentcount() {
        return ooBlogCommentcount;
    }
    public String getOoBlogContent() {
        return ooBlogContent;
    }
    public long getOoBlogCreatetime() {
        return ooBlogCreatetime;
    }
    public String getOoBlogId() {
        return ooBlogId;
    }
    public int getOoBlogIsreport() {
        return ooBlogIsreport;
    }
    public int getOoBlogIsshow() {
        return ooBlogIsshow;
    }
    public int getOoBlogOrder() {
        return ooBlogOrder;
    }
    public String getOoBlogPid() {
        return ooBlogPid;
    }
    public int getOoBlogState() {
        return ooBlogState;
    }
    public String getOoBlogTitle() {
        return ooBlogTitle;
    }
    public long getOoBlogUpdatetime() {
        return ooBlogUpdatetime;
    }
    public int getOoBlogVisitcount() {
        return ooBlogVisitcount;
    }
    public int getOoBlogZancount() {
        return ooBlogZancount;
    }
    public int getOoTop() {
        return ooTop;
    }
    public String getOoTopicId() {
        return ooTopicId;
    }
    public String getOoTopicName() {
        return ooTopicName;
    }
    /**
     * May return null when no vote data was attached.
     */
    public VoteVO getVoteVO() {
        return voteVO;
    }
    /**
     * Stores the given list reference unchanged, so later edits the caller makes to that list also
     * show through getBlogBigPics. The same holds for setBlogSmallPics.
     */
    public void setBlogBigPics(List<String> blogBigPics) {
        this.blogBigPics = blogBigPics;
    }
    public void setBlogSmallPics(List<String> blogSmallPics) {
        this.blogSmallPics = blogSmallPics;
    }
    public void setContinueTimes(int continueTimes) {
        this.continueTimes = continueTimes;
    }
    public void setDeployTime(String deployTime) {
        this.deployTime = deployTime;
    }
    public void setHasChange(int hasChange) {
        this.hasChange = hasChange;
    }
    public void setHasFoucs(int hasFoucs) {
        this.hasFoucs = hasFoucs;
    }
    public void setHasZan(int hasZan) {
        this.hasZan = hasZan;
    }
    public void setMmUserId(int mmUserId) {
        this.mmUserId = mmUserId;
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
    public void setOoBlogCommentcount(int ooBlogCommentcount) {
        this.ooBlogCommentcount = ooBlogCommentcount;
    }
    public void setOoBlogContent(String ooBlogContent) {
        this.ooBlogContent = ooBlogContent;
    }
    public void setOoBlogCreatetime(long ooBlogCreatetime) {
        this.ooBlogCreatetime = ooBlogCreatetime;
    }
    public void setOoBlogId(String ooBlogId) {
        this.ooBlogId = ooBlogId;
    }
    public void setOoBlogIsreport(int ooBlogIsreport) {
        this.ooBlogIsreport = ooBlogIsreport;
    }
    public void setOoBlogIsshow(int ooBlogIsshow) {
        this.ooBlogIsshow = ooBlogIsshow;
    }
    public void setOoBlogOrder(int ooBlogOrder) {
        this.ooBlogOrder = ooBlogOrder;
    }
    public void setOoBlogPid(String ooBlogPid) {
        this.ooBlogPid = ooBlogPid;
    }
    public void setOoBlogState(int ooBlogState) {
        this.ooBlogState = ooBlogState;
    }
    public void setOoBlogTitle(String ooBlogTitle) {
        this.ooBlogTitle = ooBlogTitle;
    }
    public void setOoBlogUpdatetime(long ooBlogUpdatetime) {
        this.ooBlogUpdatetime = ooBlogUpdatetime;
    }
    public void setOoBlogVisitcount(int ooBlogVisitcount) {
        this.ooBlogVisitcount = ooBlogVisitcount;
    }
    public void setOoBlogZancount(int ooBlogZancount) {
        this.ooBlogZancount = ooBlogZancount;
    }
    public void setOoTop(int ooTop) {
        this.ooTop = ooTop;
    }
    public void setOoTopicId(String ooTopicId) {
        this.ooTopicId = ooTopicId;
    }
    public void setOoTopicName(String ooTopicName) {
        this.ooTopicName = ooTopicName;
    }
    public void setVoteVO(VoteVO voteVO) {
        this.voteVO = voteVO;
    }

}
