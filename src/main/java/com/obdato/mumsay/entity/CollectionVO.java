/*
 * Holds one article record as eight String fields with plain getters and setters and no checks or
 * conversions. Even the praise and collection counts and the record create time are Strings here,
 * so callers must parse them before doing arithmetic or comparing times. It implements
 * Serializable, so Java serialization can write instances out.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class CollectionVO implements Serializable {

    /**
     * Serialization version is fixed at 1. Streams written by this class read back only while this
     * value and the field layout stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String mmArticleId;

    private String mmArticleTitle;

    /**
     * Kept as a String, unlike the int counts in MMSchoolVO, so a value such as "12" must be
     * parsed to a number before it can be added to.
     */
    private String mmArticlePraise;
    
    private String mmArticleCollection;
    
    /**
     * Also a String, so sorting records by this field compares text, not time, unless the caller
     * converts it first.
     */
    private String mmRecordCreatetime;

    private String mmArticleSmallpic;

    private String mmArticleSource;

    private String mmDotype;

    public String getMmArticleCollection() {
        return mmArticleCollection;
    }

    public String getMmArticleId() {
        return mmArticleId;
    }

    public String getMmArticlePraise() {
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

    public String getMmRecordCreatetime() {
        return mmRecordCreatetime;
    }

    public void setMmArticleCollection(String mmArticleCollection) {
        this.mmArticleCollection = mmArticleCollection;
    }

    public void setMmArticleId(String mmArticleId) {
        this.mmArticleId = mmArticleId;
    }

    public void setMmArticlePraise(String mmArticlePraise) {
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

    public void setMmRecordCreatetime(String mmRecordCreatetime) {
        this.mmRecordCreatetime = mmRecordCreatetime;
    }

    
}
