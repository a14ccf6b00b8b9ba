/*
 * Groups two title lines and one picture as private String fields.
 */
package com.obdato.mumsay.entity;

public class TodayMustReadVO {

    /**
     * 第一行标题
     */
    private String title1;
    /**
     * 第二行标题
     */
    private String title2;
    /**
     * 图片
     */
    private String pic;
}
