/*
 * Holds one search entry as a mutable bean. It can only be created through its five-argument
 * constructor, since no no-arg constructor is declared.
 */
package com.obdato.mumsay.entity;

/**
 * 搜索词条
 */
public class SearchItemVO {

    private String createtime;
    private Long id;
    private Integer labelStatus;
    private String mmLabelName;
    private Integer searchSort;

    /**
     * The arguments run id, name, sort, createtime, status, which is not the field order. Name and
     * createtime are both String, and sort and status are both Integer, so swapping either pair
     * still compiles and silently stores the values in the wrong fields.
     */
    public SearchItemVO(Long id, String mmLabelName, Integer searchSort, String createtime, Integer labelStatus) {
        this.id = id;
        this.mmLabelName = mmLabelName;
        this.searchSort = searchSort;
        this.createtime = createtime;
        this.labelStatus = labelStatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public Long getId() {
        return id;
    }

    public Integer getLabelStatus() {
        return labelStatus;
    }

    public String getMmLabelName() {
        return mmLabelName;
    }

    public Integer getSearchSort() {
        return searchSort;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabelStatus(Integer labelStatus) {
        this.labelStatus = labelStatus;
    }

    public void setMmLabelName(String mmLabelName) {
        this.mmLabelName = mmLabelName;
    }

    public void setSearchSort(Integer searchSort) {
        this.searchSort = searchSort;
    }
}
