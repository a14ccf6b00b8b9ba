/*
 * Carries the detail of one special topic as a serializable bean in which every field, including
 * type, order and show flags, is a String. It mirrors SpecialVO but adds mmSpecialShowHead and
 * mmSpecialSmallpic and lacks the two vertical pictures. It also keeps mmSpecialType and mmType as
 * text, where SpecialVO uses Integer. Only the implicit constructor exists, so instances start
 * with every field null.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 专题详情
 */
public class SpecialDetailVO implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field therefore makes older serialized forms unreadable.
     */
    private String mmLabelId;
    private String mmSpecialCreatetime;
    private String mmSpecialDesc;
    private String mmSpecialId;
    private String mmSpecialIsshow;
    /**
     * Order is a String, so sorting by it compares text: "10" precedes "9" unless the value is
     * parsed first.
     */
    private String mmSpecialOrder;
    private String mmSpecialPic;
    private String mmSpecialSecondTitle;
    /**
     * Present only here, not in SpecialVO, so copying between the two classes field by field drops
     * it.
     */
    private String mmSpecialShowHead;
    private String mmSpecialSmallpic;
    private String mmSpecialTitle;
    /**
     * Text here, unlike SpecialVO's Integer mmSpecialType. Copying from SpecialVO with
     * String.valueOf turns a null Integer into the text "null".
     */
    private String mmSpecialType;
    private String mmSpecialTypeContent;
    private String mmSpecialUpdatetime;
    private String mmType;

    public String getMmLabelId() {
        return mmLabelId;
    }

    public String getMmSpecialCreatetime() {
        return mmSpecialCreatetime;
    }

    public String getMmSpecialDesc() {
        return mmSpecialDesc;
    }

    public String getMmSpecialId() {
        return mmSpecialId;
    }

    public String getMmSpecialIsshow() {
        return mmSpecialIsshow;
    }

    public String getMmSpecialOrder() {
        return mmSpecialOrder;
    }

    public String getMmSpecialPic() {
        return mmSpecialPic;
    }

    public String getMmSpecialSecondTitle() {
        return mmSpecialSecondTitle;
    }

    public String getMmSpecialShowHead() {
        return mmSpecialShowHead;
    }

    public String getMmSpecialSmallpic() {
        return mmSpecialSmallpic;
    }

    public String getMmSpecialTitle() {
        return mmSpecialTitle;
    }

    /**
     * Returns the type exactly as stored; any numeric meaning must be parsed by the caller.
     */
    public String getMmSpecialType() {
        return mmSpecialType;
    }

    public String getMmSpecialTypeContent() {
        return mmSpecialTypeContent;
    }

    public String getMmSpecialUpdatetime() {
        return mmSpecialUpdatetime;
    }

    public String getMmType() {
        return mmType;
    }

    public void setMmLabelId(String mmLabelId) {
        this.mmLabelId = mmLabelId;
    }

    public void setMmSpecialCreatetime(String mmSpecialCreatetime) {
        this.mmSpecialCreatetime = mmSpecialCreatetime;
    }

    public void setMmSpecialDesc(String mmSpecialDesc) {
        this.mmSpecialDesc = mmSpecialDesc;
    }

    public void setMmSpecialId(String mmSpecialId) {
        this.mmSpecialId = mmSpecialId;
    }

    public void setMmSpecialIsshow(String mmSpecialIsshow) {
        this.mmSpecialIsshow = mmSpecialIsshow;
    }

    public void setMmSpecialOrder(String mmSpecialOrder) {
        this.mmSpecialOrder = mmSpecialOrder;
    }

    public void setMmSpecialPic(String mmSpecialPic) {
        this.mmSpecialPic = mmSpecialPic;
    }

    public void setMmSpecialSecondTitle(String mmSpecialSecondTitle) {
        this.mmSpecialSecondTitle = mmSpecialSecondTitle;
    }

    public void setMmSpecialShowHead(String mmSpecialShowHead) {
        this.mmSpecialShowHead = mmSpecialShowHead;
    }

    public void setMmSpecialSmallpic(String mmSpecialSmallpic) {
        this.mmSpecialSmallpic = mmSpecialSmallpic;
    }

    public void setMmSpecialTitle(String mmSpecialTitle) {
        this.mmSpecialTitle = mmSpecialTitle;
    }

    public void setMmSpecialType(String mmSpecialType) {
        this.mmSpecialType = mmSpecialType;
    }

    public void setMmSpecialTypeContent(String mmSpecialTypeContent) {
        this.mmSpecialTypeContent = mmSpecialTypeContent;
    }

    public void setMmSpecialUpdatetime(String mmSpecialUpdatetime) {
        this.mmSpecialUpdatetime = mmSpecialUpdatetime;
    }

    public void setMmType(String mmType) {
        this.mmType = mmType;
    }

}
