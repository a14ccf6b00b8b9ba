/*
 * Carries one search result as a serializable bean: image, keyword, summary and full text, title,
 * publish date, visit URL, two ids and a type string. Every field is plain state with a direct
 * getter and setter and no checks.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 搜索结果
 */
public class SearchVO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable when fields are added or removed. Changing
     * it makes previously serialized objects fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7126043543733380959L;
    /**
     * 封面图
     */
    private String img;

    /**
     * 关键字
     */
    private String keyWord;

    /**
     * 新闻内容
     */
    private String newsContent;

    /**
     * 内容详情
     */
    private String newsContentDetail;

    /**
     * 新闻标题
     */
    private String newsTitle;

    /**
     * 发表日期
     */
    private long publishDate;
    /**
     * 文章中转页面
     */
    private String visiturl;
    /**
     * id
     */
    private String id;
    /**
     * A primitive long, unlike the String id, so it reads 0 when never set, and a real 0 cannot be
     * told apart from an absent value.
     */
    private long headId;
    /**
     * 类型
     */
    private String type;

    public long getHeadId() {
        return headId;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsContentDetail() {
        return newsContentDetail;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    /**
     * Primitive long, so an unset publish date comes back as 0 rather than null.
     */
    public long getPublishDate() {
        return publishDate;
    }

    public String getType() {
        return type;
    }

    public String getVisiturl() {
        return visiturl;
    }

    public void setHeadId(long headId) {
        this.headId = headId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public void setNewsContentDetail(String newsContentDetail) {
        this.newsContentDetail = newsContentDetail;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisiturl(String visiturl) {
        this.visiturl = visiturl;
    }
}
