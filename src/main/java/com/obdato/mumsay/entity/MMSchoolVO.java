/*
 * Holds one article entry in a listing, with int praise and collection counts, a long record time,
 * and a String flag for whether the article is already collected. The accessors are plain, with no
 * checks or conversions, so ints read 0 and Strings read null until set. It implements
 * Serializable for Java serialization.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class MMSchoolVO implements Serializable {
    /**
     * Serialization version fixed at 1. Earlier streams read back only while this value and the
     * field layout stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String mmArticleId;//文章id

    private String mmArticleTitle;//文章标题

    /**
     * The praise and collection counts are primitive ints here, not Strings as in CollectionVO, so
     * they read 0 when unset and can be added directly.
     */
    private int mmArticlePraise;//点赞数量
    
    private int mmArticleCollection;//收藏数量
    
    /**
     * The record time is a long here, so it can be compared numerically.
     */
    private long mmRecordCreatetime;//收藏时间

    private String mmArticleSmallpic;//小图

    private String mmArticleSource;//文章来源
    
    private String mmArticleBigpic;//大图

    private String mmDotype;//文章分类

    /**
     * The collected flag is a String, not a boolean, so testing it is a string comparison. Calling
     * equals on it before it is set throws NullPointerException, so compare with the literal first
     * or check for null.
     */
    private String hasCollected;//是否已收藏

    public String getHasCollected() {
        return hasCollected;
    }

    public String getMmArticleBigpic() {
        return mmArticleBigpic;
    }

    public int getMmArticleCollection() {
        return mmArticleCollection;
    }

    public String getMmArticleId() {
        return mmArticleId;
    }

    public int getMmArticlePraise() {
        return mmArticlePraise;
    }

    public String getMmArticleSmallpic() {
        return mmArticleSmallpic;
    }

    public String getMmArticleSource() {
        return mmArticleSource;
    }

    public String getMmArticleTitle() {
        return mmArticleTitle;
    }

    public String getMmDotype() {
        return mmDotype;
    }

    public long getMmRecordCreatetime() {
        return mmRecordCreatetime;
    }

    public void setHasCollected(String hasCollected) {
        this.hasCollected = hasCollected;
    }

    public void setMmArticleBigpic(String mmArticleBigpic) {
        this.mmArticleBigpic = mmArticleBigpic;
    }

    public void setMmArticleCollection(int mmArticleCollection) {
        this.mmArticleCollection = mmArticleCollection;
    }

    public void setMmArticleId(String mmArticleId) {
        this.mmArticleId = mmArticleId;
    }

    public void setMmArticlePraise(int mmArticlePraise) {
        this.mmArticlePraise = mmArticlePraise;
    }

    public void setMmArticleSmallpic(String mmArticleSmallpic) {
        this.mmArticleSmallpic = mmArticleSmallpic;
    }

    public void setMmArticleSource(String mmArticleSource) {
        this.mmArticleSource = mmArticleSource;
    }

    public void setMmArticleTitle(String mmArticleTitle) {
        this.mmArticleTitle = mmArticleTitle;
    }

    public void setMmDotype(String mmDotype) {
        this.mmDotype = mmDotype;
    }

    public void setMmRecordCreatetime(long mmRecordCreatetime) {
        this.mmRecordCreatetime = mmRecordCreatetime;
    }

   
}
