/*
 * Holds one comment row joined with data about the blog it belongs to, the commenting user and the
 * user being replied to. All members are plain getters and setters with no validation, so int
 * fields read as 0 and String fields as null until they are set. The class never sets or checks
 * commentType, ooLevel or ooPid itself. Keeping a child comment's level above 0 and its parent id
 * filled in is left to the code that builds the rows. It implements Serializable for Java
 * serialization.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * @1个人当前评论的列表,@2别人评论我的列表
 */
public class CommentBlogVO implements Serializable {

    /**
     * Fixed version number for Java serialization. Changing it, or changing fields incompatibly,
     * makes previously written streams fail to deserialize.
     */
    private static final long serialVersionUID = -8693945585151193856L;

    /**
     * The blog key is a String while ooCommentId below is an int, so the two keys cannot be
     * compared or swapped without a conversion.
     */
    private String ooBlogId;// 主键
    private String mmUserPicUrl;
    private String mmUserName;
    /**
     * The deploy time is text, and continueTimes next to it is a separate int. Nothing here links
     * or recomputes one from the other.
     */
    private String deployTime;
    private int continueTimes;
    private String ooCommentDesc;// 评论内容
    private String ooCommentTitle;// 评论标题（一级评论，title为空）
    /**
     * Being a primitive int, this reads 0 when never set, which looks the same as a real id of 0.
     */
    private int ooCommentId;// 评论ID

    private int mmUserId;// 评论人id
    /**
     * The target user id is also a primitive int, so a top-level comment with no target still
     * reads 0 unless the builder sets it otherwise.
     */
    private int mmToUserId;// 被评论人id
    private String mmUserToName;// 被评论人称呼
    private String mmUserToPicUrl;// 被评论人图像url

    /**
     * This field, commentIsShow, commentIsReport and commentType are ints, not booleans, so any
     * int value is accepted and the class enforces no range.
     */
    private int hasZan;// 是否已赞
    private int ooLevel;// 评论级别。0表示一级评论，大于0表示子评论
    /**
     * The parent id is a String even though ooCommentId is an int. Matching a child to its parent
     * therefore needs a conversion on one side, for example comparing
     * String.valueOf(parent.getOoCommentId()) with child.getOoPid().
     */
    private String ooPid;// 上级评论id
    private int commentIsShow;// 评论是否显示
    private int commentIsReport;// 评论是否被举报
    private int commentType;// 自己通过列表，0:当前评论列表，需要特殊显示 1:别人评论列表

    /**
     * Each row holds its own copy of these blog fields. Nothing here keeps them equal across
     * several rows that point at the same blog.
     */
    private int ooBlogCommentcount;
    private int ooBlogVisitcount;
    private int ooBlogZancount;
    private String ooBlogContent;
    /**
     * A single picture URL String, unlike BlogVO, which holds picture lists.
     */
    private String ooBlogPicUrl;
    private String ooBlogTitle;

    public int getCommentIsReport() {
        return commentIsReport;
    }

    public int getCommentIsShow() {
        return commentIsShow;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getContinueTimes() {
        return continueTimes;
    }

    public String getDeployTime() {
        return deployTime;
    }

    public int getHasZan() {
        return hasZan;
    }

    public int getMmToUserId() {
        return mmToUserId;
    }

    public int getMmUserId() {
        return mmUserId;
    }

    public String getMmUserName() {
        return mmUserName;
    }

    public String getMmUserPicUrl() {
        return mmUserPicUrl;
    }

    public String getMmUserToName() {
        return mmUserToName;
    }

    public String getMmUserToPicUrl() {
        return mmUserToPicUrl;
    }

    public int getOoBlogCommentcount() {
        return ooBlogCommentcount;
    }

    public String getOoBlogContent() {
        return ooBlogContent;
    }

    public String getOoBlogId() {
        return ooBlogId;
    }

    public String getOoBlogPicUrl() {
        return ooBlogPicUrl;
    }

    public String getOoBlogTitle() {
        return ooBlogTitle;
    }

    public int getOoBlogVisitcount() {
        return ooBlogVisitcount;
    }

    public int getOoBlogZancount() {
        return ooBlogZancount;
    }

    public String getOoCommentDesc() {
        return ooCommentDesc;
    }

    public int getOoCommentId() {
        return ooCommentId;
    }

    public String getOoCommentTitle() {
        return ooCommentTitle;
    }

    public int getOoLevel() {
        return ooLevel;
    }

    public String getOoPid() {
        return ooPid;
    }

    public void setCommentIsReport(int commentIsReport) {
        this.commentIsReport = commentIsReport;
    }

    public void setCommentIsShow(int commentIsShow) {
        this.commentIsShow = commentIsShow;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContinueTimes(int continueTimes) {
        this.continueTimes = continueTimes;
    }

    public void setDeployTime(String deployTime) {
        this.deployTime = deployTime;
    }

    public void setHasZan(int hasZan) {
        this.hasZan = hasZan;
    }

    public void setMmToUserId(int mmToUserId) {
        this.mmToUserId = mmToUserId;
    }

    public void setMmUserId(int mmUserId) {
        this.mmUserId = mmUserId;
    }

    public void setMmUserName(String mmUserName) {
        this.mmUserName = mmUserName;
    }

    public void setMmUserPicUrl(String mmUserPicUrl) {
        this.mmUserPicUrl = mmUserPicUrl;
    }

    public void setMmUserToName(String mmUserToName) {
        this.mmUserToName = mmUserToName;
    }

    public void setMmUserToPicUrl(String mmUserToPicUrl) {
        this.mmUserToPicUrl = mmUserToPicUrl;
    }

    public void setOoBlogCommentcount(int ooBlogCommentcount) {
        this.ooBlogCommentcount = ooBlogCommentcount;
    }

    public void setOoBlogContent(String ooBlogContent) {
        this.ooBlogContent = ooBlogContent;
    }

    public void setOoBlogId(String ooBlogId) {
        this.ooBlogId = ooBlogId;
    }

    public void setOoBlogPicUrl(String ooBlogPicUrl) {
        this.ooBlogPicUrl = ooBlogPicUrl;
    }

    public void setOoBlogTitle(String ooBlogTitle) {
        this.ooBlogTitle = ooBlogTitle;
    }

    public void setOoBlogVisitcount(int ooBlogVisitcount) {
        this.ooBlogVisitcount = ooBlogVisitcount;
    }

    public void setOoBlogZancount(int ooBlogZancount) {
        this.ooBlogZancount = ooBlogZancount;
    }

    public void setOoCommentDesc(String ooCommentDesc) {
        this.ooCommentDesc = ooCommentDesc;
    }

    public void setOoCommentId(int ooCommentId) {
        this.ooCommentId = ooCommentId;
    }

    public void setOoCommentTitle(String ooCommentTitle) {
        this.ooCommentTitle = ooCommentTitle;
    }

    public void setOoLevel(int ooLevel) {
        this.ooLevel = ooLevel;
    }

    public void setOoPid(String ooPid) {
        this.ooPid = ooPid;
    }

}
