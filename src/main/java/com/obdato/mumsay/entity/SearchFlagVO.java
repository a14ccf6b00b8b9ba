/*
 * Carries one search label as a mutable, serializable bean: an id, the label text, a user type and
 * a sort position, all null until set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 搜索词条
 */
public class SearchFlagVO implements Serializable {

    /**
     * 搜索标签id
     */
    private String mmLabelId;

    /**
     * 搜索内容
     */
    private String mmLabelName;

    /**
     * 用户类型
     */
    private String mmUserType;
    /**
     * 排序
     */
    private Integer sort;

    public SearchFlagVO() {

    }

    /**
     * Builds a flag from the label text alone. The id, user type and sort stay null, so callers
     * that need them must call the setters afterwards.
     */
    public SearchFlagVO(String mmLabelName) {
        this.mmLabelName = mmLabelName;
    }

    public String getMmLabelId() {
        return mmLabelId;
    }

    public String getMmLabelName() {
        return mmLabelName;
    }

    public String getMmUserType() {
        return mmUserType;
    }

    public Integer getSort() {
        return sort;
    }

    public void setMmLabelId(String mmLabelId) {
        this.mmLabelId = mmLabelId;
    }

    public void setMmLabelName(String mmLabelName) {
        this.mmLabelName = mmLabelName;
    }

    public void setMmUserType(String mmUserType) {
        this.mmUserType = mmUserType;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
