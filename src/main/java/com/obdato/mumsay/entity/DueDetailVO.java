/*
 * Holds one article's detail view: content and keyword text, label data, counters, times, and the
 * per-viewer flags praised and collected. The counters are mostly nullable Integer fields, while
 * commentNum is a primitive int. The create and update times are long, but the publish time is a
 * String. Only mmArticleIshow has a starting value; every other field starts as null, 0 or false.
 * Getters and setters store and return values as given, and the class implements Serializable for
 * Java serialization.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class DueDetailVO implements Serializable {

    /**
     * Fixed version number for Java serialization. Streams written earlier stay readable only
     * while this value and the field layout stay compatible.
     */
    private static final long serialVersionUID = 6144773151462547093L;
    private long mmArticleUpdatetime;
    private String mmArticleSmallpic;
    /**
     * Starts at 1 for each new instance, so an object built without calling setMmArticleIshow
     * reads 1, not null.
     */
    private Integer mmArticleIshow = 1;
    /**
     * A boxed Integer is null until set. Unboxing an unset value, as in int p =
     * getMmArticlePraise(), throws NullPointerException. The same applies to the other Integer
     * counters and to webUserId.
     */
    private Integer mmArticlePraise;
    private String mmLabelName;
    private Integer mmArticleCollection;
    /**
     * The publish time is text, while the create and update times are long. Comparing them
     * requires converting one form to the other.
     */
    private String mmArticlePublishtime;
    private Integer mmArticleOrder;
    private String mmArticleVisiturl;
    private String mmLabelId;
    private Integer webUserId;
    private Integer mmArticleShare;
    private Integer mmArticleGood;
    private String mmArticleTitle;
    /**
     * The field and its accessors share this exact spelling. JavaBean introspection derives the
     * property name mmArticleCreattime from the getter, so code that maps by property name must
     * use it too.
     */
    private long mmArticleCreattime;
    private String mmArticlePublishaddr;
    /**
     * A primitive int, so it reads 0 when unset, unlike the Integer counters, which read null.
     */
    private int commentNum;
    private Integer mmArticleBad;
    private String mmLabelSecondname;
    private String mmLabelIcon;
    private String mmArticleId;
    private String mmArticleBigpic;
    private String mmArticleContent;
    /**
     * Plain text holders; nothing here derives the keyword or detail text from mmArticleContent or
     * keeps them in step.
     */
    private String mmArticleContentKeyword;
    private String mmArticleContentDetail;
    /**
     * Both flags default to false and use is-prefixed getters, so their bean property names are
     * praised and collected.
     */
    private boolean praised;
    private boolean collected;

    /**
     * Returns 0 for an object whose comment count was never filled, which looks the same as an
     * article with no comments.
     */
    public int getCommentNum() {
        return commentNum;
    }

    public Integer getMmArticleBad() {
        return mmArticleBad;
    }

    public String getMmArticleBigpic() {
        return mmArticleBigpic;
    }

    public Integer getMmArticleCollection() {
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

    public long getMmArticleCreattime() {
        return mmArticleCreattime;
    }

    public Integer getMmArticleGood() {
        return mmArticleGood;
    }

    public String getMmArticleId() {
        return mmArticleId;
    }

    /**
     * Returns 1 unless a setter call replaced the default, including with null.
     */
    public Integer getMmArticleIshow() {
        return mmArticleIshow;
    }

    public Integer getMmArticleOrder() {
        return mmArticleOrder;
    }

    public Integer getMmArticlePraise() {
        return mmArticlePraise;
    }

    public String getMmArticlePublishaddr() {
        return mmArticlePublishaddr;
    }

    public String getMmArticlePublishtime() {
        return mmArticlePublishtime;
    }

    public Integer getMmArticleShare() {
        return mmArticleShare;
    }

    public String getMmArticleSmallpic() {
        return mmArticleSmallpic;
    }

    public String getMmArticleTitle() {
        return mmArticleTitle;
    }

    public long getMmArticleUpdatetime() {
        return mmArticleUpdatetime;
    }

    public String getMmArticleVisiturl() {
        return mmArticleVisiturl;
    }

    public String getMmLabelIcon() {
        return mmLabelIcon;
    }

    public String getMmLabelId() {
        return mmLabelId;
    }

    public String getMmLabelName() {
        return mmLabelName;
    }

    public String getMmLabelSecondname() {
        return mmLabelSecondname;
    }

    public Integer getWebUserId() {
        return webUserId;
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

    public void setMmArticleBad(Integer mmArticleBad) {
        this.mmArticleBad = mmArticleBad;
    }

    public void setMmArticleBigpic(String mmArticleBigpic) {
        this.mmArticleBigpic = mmArticleBigpic;
    }

    public void setMmArticleCollection(Integer mmArticleCollection) {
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

    public void setMmArticleCreattime(long mmArticleCreattime) {
        this.mmArticleCreattime = mmArticleCreattime;
    }

    public void setMmArticleGood(Integer mmArticleGood) {
        this.mmArticleGood = mmArticleGood;
    }

    public void setMmArticleId(String mmArticleId) {
        this.mmArticleId = mmArticleId;
    }

    /**
     * Accepts null and overwrites the default of 1, after which getMmArticleIshow returns null.
     */
    public void setMmArticleIshow(Integer mmArticleIshow) {
        this.mmArticleIshow = mmArticleIshow;
    }

    public void setMmArticleOrder(Integer mmArticleOrder) {
        this.mmArticleOrder = mmArticleOrder;
    }

    public void setMmArticlePraise(Integer mmArticlePraise) {
        this.mmArticlePraise = mmArticlePraise;
    }

    public void setMmArticlePublishaddr(String mmArticlePublishaddr) {
        this.mmArticlePublishaddr = mmArticlePublishaddr;
    }

    public void setMmArticlePublishtime(String mmArticlePublishtime) {
        this.mmArticlePublishtime = mmArticlePublishtime;
    }

    public void setMmArticleShare(Integer mmArticleShare) {
        this.mmArticleShare = mmArticleShare;
    }

    public void setMmArticleSmallpic(String mmArticleSmallpic) {
        this.mmArticleSmallpic = mmArticleSmallpic;
    }

    public void setMmArticleTitle(String mmArticleTitle) {
        this.mmArticleTitle = mmArticleTitle;
    }

    public void setMmArticleUpdatetime(long mmArticleUpdatetime) {
        this.mmArticleUpdatetime = mmArticleUpdatetime;
    }

    public void setMmArticleVisiturl(String mmArticleVisiturl) {
        this.mmArticleVisiturl = mmArticleVisiturl;
    }

    public void setMmLabelIcon(String mmLabelIcon) {
        this.mmLabelIcon = mmLabelIcon;
    }

    public void setMmLabelId(String mmLabelId) {
        this.mmLabelId = mmLabelId;
    }

    public void setMmLabelName(String mmLabelName) {
        this.mmLabelName = mmLabelName;
    }

    public void setMmLabelSecondname(String mmLabelSecondname) {
        this.mmLabelSecondname = mmLabelSecondname;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setWebUserId(Integer webUserId) {
        this.webUserId = webUserId;
    }

}
