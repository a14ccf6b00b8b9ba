/*
 * Carries one article of a featured topic, with its counters and per-user flags, as a bean in
 * which every field is a String. Nothing converts or checks values: counts, flags and times come
 * in and go out as text, and every unset field reads null. Each line note in the field list
 * describes the field declared just above it, not the one below.
 */
package com.obdato.mumsay.entity;

/**
 * 精选主题的文章VO
 */
public class SpecialArticleVO {

    /**
     * Per the note below, this is a yes/no value kept as a String. Its spelling is fixed by
     * whoever sets it, since nothing here parses it.
     */
    private String collected;
//    是否已收藏

    private String mmArticleBad;
//    不喜欢次数
    private String mmArticleBigPicShow;
//    是否显示大图
    private String mmArticleBigpic;
//    大图
    private String mmArticleCollection;
//    收藏次数
    private String mmArticleContent;
//    摘要
    private String mmArticleContentDetail;
    /**
     * The keyword note below belongs to this field. mmArticleContentDetail just above carries no
     * note.
     */
    private String mmArticleContentKeyword;
//    关键词
    private String mmArticleCreattime;
//    添加时间
    private String mmArticleFrom;
//    来源
    private String mmArticleGood;
//    喜欢次数
    private String mmArticleId;
//    文章id
    private String mmArticleIshow;
//    是否显示
    private String mmArticleOrder;
//    排序
    private String mmArticlePraise;
//    点赞数
    private String mmArticlePublishaddr;
    /**
     * This field and publishtime further down are separate values. Setting one leaves the other
     * unchanged, so code that fills only one sees null in the other. mmArticlePublishaddr just
     * above has no note.
     */
    private String mmArticlePublishtime;
//    发布时间
    private String mmArticleShare;
//    分享次数
    private String mmArticleSmallpic;
//    小图
    private String mmArticleStatus;
//    是否生效
    private String mmArticleTitle;
//    标题
    private String mmArticleUpdatetime;
//    修改时间
    private String mmArticleVisitCount;
//    浏览次数
    private String mmArticleVisiturl;
//    中转页面
    private String mmAuthorName;
//    作者名称
    private String mmLabel;
//    标签
    private String mmType;
//    文章类型
    private String praised;
//    是否已点赞
    private String publishtime;
//    发布时间
    private String webUserId;
//    用户id

    public String getCollected() {
        // Returns the raw text exactly as set, or null; no default is supplied.
        return collected;
    }

    /**
     * Counts such as this one are Strings, so arithmetic needs a parse first. A null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public String getMmArticleBad() {
        return mmArticleBad;
    }

    public String getMmArticleBigPicShow() {
        return mmArticleBigPicShow;
    }

    /**
     * The big and small images are separate fields. mmArticleBigPicShow is its own String and
     * neither clears nor requires mmArticleBigpic.
     */
    public String getMmArticleBigpic() {
        return mmArticleBigpic;
    }

    public String getMmArticleCollection() {
        return mmArticleCollection;
    }

    public String getMmArticleContent() {
        return mmArticleContent;
    }

    public String getMmArticleContentDetail() {
        return mmArticleContentDetail;
    }

    public String getMmArticleContentKeyword() {
        return mmArticleContentKeyword;
    }

    public String getMmArticleCreattime() {
        return mmArticleCreattime;
    }

    public String getMmArticleFrom() {
        return mmArticleFrom;
    }

    public String getMmArticleGood() {
        return mmArticleGood;
    }

    public String getMmArticleId() {
        return mmArticleId;
    }

    public String getMmArticleIshow() {
        return mmArticleIshow;
    }

    /**
     * Order is text too. Sorted as Strings, "10" comes before "9", so numeric ordering needs
     * parsing first.
     */
    public String getMmArticleOrder() {
        return mmArticleOrder;
    }

    public String getMmArticlePraise() {
        return mmArticlePraise;
    }

    public String getMmArticlePublishaddr() {
        return mmArticlePublishaddr;
    }

    public String getMmArticlePublishtime() {
        return mmArticlePublishtime;
    }

    public String getMmArticleShare() {
        return mmArticleShare;
    }

    public String getMmArticleSmallpic() {
        return mmArticleSmallpic;
    }

    public String getMmArticleStatus() {
        return mmArticleStatus;
    }

    public String getMmArticleTitle() {
        return mmArticleTitle;
    }

    public String getMmArticleUpdatetime() {
        return mmArticleUpdatetime;
    }

    /**
     * The visit count, like the other counters, is stored as text. Incrementing it means parsing,
     * adding one and setting the new String back.
     */
    public String getMmArticleVisitCount() {
        return mmArticleVisitCount;
    }

    public String getMmArticleVisiturl() {
        return mmArticleVisiturl;
    }

    public String getMmAuthorName() {
        return mmAuthorName;
    }

    public String getMmLabel() {
        return mmLabel;
    }

    public String getMmType() {
        return mmType;
    }

    /**
     * Reads the per-user like flag. It is set apart from mmArticlePraise, and nothing ties the two
     * together.
     */
    public String getPraised() {
        return praised;
    }

    /**
     * Second publish time, independent of mmArticlePublishtime; see that field.
     */
    public String getPublishtime() {
        return publishtime;
    }

    public String getWebUserId() {
        return webUserId;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public void setMmArticleBad(String mmArticleBad) {
        this.mmArticleBad = mmArticleBad;
    }

    public void setMmArticleBigPicShow(String mmArticleBigPicShow) {
        this.mmArticleBigPicShow = mmArticleBigPicShow;
    }

    public void setMmArticleBigpic(String mmArticleBigpic) {
        this.mmArticleBigpic = mmArticleBigpic;
    }

    public void setMmArticleCollection(String mmArticleCollection) {
        this.mmArticleCollection = mmArticleCollection;
    }

    public void setMmArticleContent(String mmArticleContent) {
        this.mmArticleContent = mmArticleContent;
    }

    public void setMmArticleContentDetail(String mmArticleContentDetail) {
        this.mmArticleContentDetail = mmArticleContentDetail;
    }

    public void setMmArticleContentKeyword(String mmArticleContentKeyword) {
        this.mmArticleContentKeyword = mmArticleContentKeyword;
    }

    public void setMmArticleCreattime(String mmArticleCreattime) {
        this.mmArticleCreattime = mmArticleCreattime;
    }

    public void setMmArticleFrom(String mmArticleFrom) {
        this.mmArticleFrom = mmArticleFrom;
    }

    public void setMmArticleGood(String mmArticleGood) {
        this.mmArticleGood = mmArticleGood;
    }

    public void setMmArticleId(String mmArticleId) {
        this.mmArticleId = mmArticleId;
    }

    public void setMmArticleIshow(String mmArticleIshow) {
        this.mmArticleIshow = mmArticleIshow;
    }

    public void setMmArticleOrder(String mmArticleOrder) {
        this.mmArticleOrder = mmArticleOrder;
    }

    /**
     * Setters store the given reference without trimming or validation, so an empty string and
     * null remain distinct.
     */
    public void setMmArticlePraise(String mmArticlePraise) {
        this.mmArticlePraise = mmArticlePraise;
    }

    public void setMmArticlePublishaddr(String mmArticlePublishaddr) {
        this.mmArticlePublishaddr = mmArticlePublishaddr;
    }

    public void setMmArticlePublishtime(String mmArticlePublishtime) {
        this.mmArticlePublishtime = mmArticlePublishtime;
    }

    public void setMmArticleShare(String mmArticleShare) {
        this.mmArticleShare = mmArticleShare;
    }

    public void setMmArticleSmallpic(String mmArticleSmallpic) {
        this.mmArticleSmallpic = mmArticleSmallpic;
    }

    public void setMmArticleStatus(String mmArticleStatus) {
        this.mmArticleStatus = mmArticleStatus;
    }

    public void setMmArticleTitle(String mmArticleTitle) {
        this.mmArticleTitle = mmArticleTitle;
    }

    public void setMmArticleUpdatetime(String mmArticleUpdatetime) {
        this.mmArticleUpdatetime = mmArticleUpdatetime;
    }

    public void setMmArticleVisitCount(String mmArticleVisitCount) {
        this.mmArticleVisitCount = mmArticleVisitCount;
    }

    public void setMmArticleVisiturl(String mmArticleVisiturl) {
        this.mmArticleVisiturl = mmArticleVisiturl;
    }

    public void setMmAuthorName(String mmAuthorName) {
        this.mmAuthorName = mmAuthorName;
    }

    public void setMmLabel(String mmLabel) {
        this.mmLabel = mmLabel;
    }

    /**
     * The article type is a String here, while SpecialVO keeps its mmType as an Integer.
     * Converting between the two needs an explicit parse.
     */
    public void setMmType(String mmType) {
        this.mmType = mmType;
    }

    public void setPraised(String praised) {
        this.praised = praised;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    /**
     * Stores the user id as given; no check ties it to the collected or praised flags.
     */
    public void setWebUserId(String webUserId) {
        this.webUserId = webUserId;
    }
}
