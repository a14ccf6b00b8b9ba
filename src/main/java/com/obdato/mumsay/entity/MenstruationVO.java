/*
 * Pairs one java.util.Date with one DateType label; the Date reference is stored and returned as
 * given, so mutating it elsewhere changes this object's date.
 */
package com.obdato.mumsay.entity;

import java.util.Date;

public class MenstruationVO {
    private Date date;//日期
    private DateType type;//标注的类型

    public Date getDate() {
        return date;
    }

    public DateType getType() {
        return type;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    /**
     * Ordinals follow declaration order, 0 to 3.
     */
    public enum DateType {
        // 安全区，月经期，排卵期，排卵日
        safe,menstrual,ovulate,ovulateDay
    }
    
}
