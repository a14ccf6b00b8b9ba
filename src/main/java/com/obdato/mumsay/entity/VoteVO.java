/*
 * Holds one vote record and its display data as a serializable bean, with a getter and setter per
 * field and no other logic. Vote data sits in five parallel groups (labels, label counts,
 * pictures, small pictures, values), each with four slots numbered 1 to 4. Topic, author and
 * display fields sit beside them. Every setter stores its argument as given and every getter
 * returns it unchanged, so any rule linking the fields must be kept by the code that fills the
 * object.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class VoteVO implements Serializable {
    /**
     * Fixed version tag for Java serialization; a stream written with a different value fails to
     * deserialize into this class with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String mmVoteId;
    private String mmUserId;
    private String mmVoteContent;
    /**
     * The timestamps are primitive long, so an unset time reads as 0 rather than null, unlike the
     * Integer counters below.
     */
    private long mmVoteCreatetime;
    private long mmVoteUpdatetime;
    private String mmVoteTitle;
    /**
     * Nothing here ties slot n of one group to slot n of another, or checks that slots are filled
     * in order, so callers must keep the groups aligned themselves.
     */
    private String mmVoteLabel1;
    private String mmVoteLabel2;
    private String mmVoteLabel3;
    private String mmVoteLabel4;
    /**
     * The counts are boxed Integer and start as null; a caller that unboxes an unset count to int
     * gets a NullPointerException.
     */
    private Integer mmVoteLabelNum1;
    private Integer mmVoteLabelNum2;
    private Integer mmVoteLabelNum3;
    private Integer mmVoteLabelNum4;
    private String mmVotePic1;
    private String mmVotePic2;
    private String mmVotePic3;
    private String mmVotePic4;
    private String mmVoteSmallPic1;
    private String mmVoteSmallPic2;
    private String mmVoteSmallPic3;
    private String mmVoteSmallPic4;
    private String mmVoteValue1;
    private String mmVoteValue2;
    private String mmVoteValue3;
    private String mmVoteValue4;

    /**
     * The topic id and name are set independently; nothing checks that they describe the same
     * topic.
     */
    private String ooTopicId;
    private String ooTopicName;

    /**
     * These fields are set on their own; no method derives them from the vote fields above.
     */
    private String userName;
    private String userPic;
    private String userTypeDetail;
    /**
     * Held as a String apart from the long timestamps, so changing either timestamp does not
     * update it.
     */
    private String showTime;
    private Integer mmVoteIsshow;
    private String selfVote;
    /**
     * Not computed from the four label counts or from count; each is stored separately.
     */
    private Integer voteNum;

    private Integer count;

    public Integer getCount() {
        return count;
    }

    public String getMmUserId() {
        return mmUserId;
    }

    public String getMmVoteContent() {
        return mmVoteContent;
    }

    /**
     * Returns 0 when no time was ever set.
     */
    public long getMmVoteCreatetime() {
        return mmVoteCreatetime;
    }

    public String getMmVoteId() {
        return mmVoteId;
    }

    public Integer getMmVoteIsshow() {
        return mmVoteIsshow;
    }

    public String getMmVoteLabel1() {
        return mmVoteLabel1;
    }

    public String getMmVoteLabel2() {
        return mmVoteLabel2;
    }

    public String getMmVoteLabel3() {
        return mmVoteLabel3;
    }

    public String getMmVoteLabel4() {
        return mmVoteLabel4;
    }

    public Integer getMmVoteLabelNum1() {
        return mmVoteLabelNum1;
    }

    public Integer getMmVoteLabelNum2() {
        return mmVoteLabelNum2;
    }

    public Integer getMmVoteLabelNum3() {
        return mmVoteLabelNum3;
    }

    public Integer getMmVoteLabelNum4() {
        return mmVoteLabelNum4;
    }

    public String getMmVotePic1() {
        return mmVotePic1;
    }

    public String getMmVotePic2() {
        return mmVotePic2;
    }

    public String getMmVotePic3() {
        return mmVotePic3;
    }

    public String getMmVotePic4() {
        return mmVotePic4;
    }

    public String getMmVoteSmallPic1() {
        return mmVoteSmallPic1;
    }

    public String getMmVoteSmallPic2() {
        return mmVoteSmallPic2;
    }

    public String getMmVoteSmallPic3() {
        return mmVoteSmallPic3;
    }

    public String getMmVoteSmallPic4() {
        return mmVoteSmallPic4;
    }

    public String getMmVoteTitle() {
        return mmVoteTitle;
    }

    public long getMmVoteUpdatetime() {
        return mmVoteUpdatetime;
    }

    public String getMmVoteValue1() {
        return mmVoteValue1;
    }

    public String getMmVoteValue2() {
        return mmVoteValue2;
    }

    public String getMmVoteValue3() {
        return mmVoteValue3;
    }

    public String getMmVoteValue4() {
        return mmVoteValue4;
    }

    public String getOoTopicId() {
        return ooTopicId;
    }

    public String getOoTopicName() {
        return ooTopicName;
    }
    public String getSelfVote() {
        return selfVote;
    }
    public String getShowTime() {
        return showTime;
    }
    public String getUserName() {
        return userName;
    }
    public String getUserPic() {
        return userPic;
    }

    public String getUserTypeDetail() {
        return userTypeDetail;
    }
    public Integer getVoteNum() {
        return voteNum;
    }
    /**
     * Stores the value as given, null included, with no range check.
     */
    public void setCount(Integer count) {
        this.count = count;
    }
    public void setMmUserId(String mmUserId) {
        this.mmUserId = mmUserId;
    }
    public void setMmVoteContent(String mmVoteContent) {
        this.mmVoteContent = mmVoteContent;
    }
    public void setMmVoteCreatetime(long mmVoteCreatetime) {
        this.mmVoteCreatetime = mmVoteCreatetime;
    }
    public void setMmVoteId(String mmVoteId) {
        this.mmVoteId = mmVoteId;
    }
    public void setMmVoteIsshow(Integer mmVoteIsshow) {
        this.mmVoteIsshow = mmVoteIsshow;
    }
    public void setMmVoteLabel1(String mmVoteLabel1) {
        this.mmVoteLabel1 = mmVoteLabel1;
    }
    public void setMmVoteLabel2(String mmVoteLabel2) {
        this.mmVoteLabel2 = mmVoteLabel2;
    }
    public void setMmVoteLabel3(String mmVoteLabel3) {
        this.mmVoteLabel3 = mmVoteLabel3;
    }
    public void setMmVoteLabel4(String mmVoteLabel4) {
        this.mmVoteLabel4 = mmVoteLabel4;
    }
    /**
     * Accepts null and any integer unchanged; no running total is updated here.
     */
    public void setMmVoteLabelNum1(Integer mmVoteLabelNum1) {
        this.mmVoteLabelNum1 = mmVoteLabelNum1;
    }
    public void setMmVoteLabelNum2(Integer mmVoteLabelNum2) {
        this.mmVoteLabelNum2 = mmVoteLabelNum2;
    }
    public void setMmVoteLabelNum3(Integer mmVoteLabelNum3) {
        this.mmVoteLabelNum3 = mmVoteLabelNum3;
    }
    public void setMmVoteLabelNum4(Integer mmVoteLabelNum4) {
        this.mmVoteLabelNum4 = mmVoteLabelNum4;
    }
    public void setMmVotePic1(String mmVotePic1) {
        this.mmVotePic1 = mmVotePic1;
    }
    public void setMmVotePic2(String mmVotePic2) {
        this.mmVotePic2 = mmVotePic2;
    }
    public void setMmVotePic3(String mmVotePic3) {
        this.mmVotePic3 = mmVotePic3;
    }
    public void setMmVotePic4(String mmVotePic4) {
        this.mmVotePic4 = mmVotePic4;
    }
    public void setMmVoteSmallPic1(String mmVoteSmallPic1) {
        this.mmVoteSmallPic1 = mmVoteSmallPic1;
    }
    public void setMmVoteSmallPic2(String mmVoteSmallPic2) {
        this.mmVoteSmallPic2 = mmVoteSmallPic2;
    }
    public void setMmVoteSmallPic3(String mmVoteSmallPic3) {
        this.mmVoteSmallPic3 = mmVoteSmallPic3;
    }
    public void setMmVoteSmallPic4(String mmVoteSmallPic4) {
        this.mmVoteSmallPic4 = mmVoteSmallPic4;
    }
    public void setMmVoteTitle(String mmVoteTitle) {
        this.mmVoteTitle = mmVoteTitle;
    }
    public void setMmVoteUpdatetime(long mmVoteUpdatetime) {
        this.mmVoteUpdatetime = mmVoteUpdatetime;
    }
    public void setMmVoteValue1(String mmVoteValue1) {
        this.mmVoteValue1 = mmVoteValue1;
    }
    public void setMmVoteValue2(String mmVoteValue2) {
        this.mmVoteValue2 = mmVoteValue2;
    }
    public void setMmVoteValue3(String mmVoteValue3) {
        this.mmVoteValue3 = mmVoteValue3;
    }
    public void setMmVoteValue4(String mmVoteValue4) {
        this.mmVoteValue4 = mmVoteValue4;
    }
    public void setOoTopicId(String ooTopicId) {
        this.ooTopicId = ooTopicId;
    }

    public void setOoTopicName(String ooTopicName) {
        this.ooTopicName = ooTopicName;
    }
    public void setSelfVote(String selfVote) {
        this.selfVote = selfVote;
    }
    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
    public void setUserTypeDetail(String userTypeDetail) {
        this.userTypeDetail = userTypeDetail;
    }
    /**
     * Stores the value as given; it is not checked against the label counts.
     */
    public void setVoteNum(Integer voteNum) {
        this.voteNum = voteNum;
    }
}
