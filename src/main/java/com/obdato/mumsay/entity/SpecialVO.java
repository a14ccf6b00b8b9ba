/*
 * Carries one special topic as a serializable bean: label id, titles, description, pictures
 * including two vertical ones, order, visibility and two type codes. The type codes are Integer
 * objects and may be null, while order and visibility remain Strings. Fields are set only through
 * plain setters, with no validation or defaults.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 专题
 */
public class SpecialVO implements Serializable {

    /**
     * A fixed value of 1 keeps serialized instances compatible across field changes. Changing it
     * makes previously serialized objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //    标签id
    private String mmLabelId;

    //    创建时间
    private String mmSpecialCreatetime;

    //    描述
    private String mmSpecialDesc;

    //    id
    private String mmSpecialId;

    //    是否显示
    private String mmSpecialIsshow;

    //    排序
    private String mmSpecialOrder;

    //    大图
    private String mmSpecialPic;

    //    副标题
    private String mmSpecialSecondTitle;

    //    标题
    private String mmSpecialTitle;

    //    类型
    private Integer mmSpecialType;

    //    类型内容
    private String mmSpecialTypeContent;

    //    修改时间
    private String mmSpecialUpdatetime;

    /**
     * Has no note, unlike its neighbours. It is an Integer like mmSpecialType, so unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer mmType;

    //    竖幅大图
    private String mmVertPic;

    //    竖幅小图
    private String mmVertSmallPic;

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

    /**
     * Visibility is a String, so callers compare its values as text rather than as a boolean.
     */
    public String getMmSpecialIsshow() {
        return mmSpecialIsshow;
    }

    /**
     * Order is kept as text. Compared as Strings, "10" sorts before "9", so numeric ordering needs
     * a parse.
     */
    public String getMmSpecialOrder() {
        return mmSpecialOrder;
    }

    public String getMmSpecialPic() {
        return mmSpecialPic;
    }

    public String getMmSpecialSecondTitle() {
        return mmSpecialSecondTitle;
    }

    public String getMmSpecialTitle() {
        return mmSpecialTitle;
    }

    /**
     * Returns an Integer that is null until set. Assigning the result to an int unboxes it and
     * throws NullPointerException on null.
     */
    public Integer getMmSpecialType() {
        return mmSpecialType;
    }

    public String getMmSpecialTypeContent() {
        return mmSpecialTypeContent;
    }

    public String getMmSpecialUpdatetime() {
        return mmSpecialUpdatetime;
    }

    public Integer getMmType() {
        return mmType;
    }

    /**
     * The vertical images exist only in this class; SpecialDetailVO has no matching fields.
     */
    public String getMmVertPic() {
        return mmVertPic;
    }

    public String getMmVertSmallPic() {
        return mmVertSmallPic;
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

    public void setMmSpecialTitle(String mmSpecialTitle) {
        this.mmSpecialTitle = mmSpecialTitle;
    }

    /**
     * Accepts null, which clears the type; no range is enforced.
     */
    public void setMmSpecialType(Integer mmSpecialType) {
        this.mmSpecialType = mmSpecialType;
    }

    public void setMmSpecialTypeContent(String mmSpecialTypeContent) {
        this.mmSpecialTypeContent = mmSpecialTypeContent;
    }

    public void setMmSpecialUpdatetime(String mmSpecialUpdatetime) {
        this.mmSpecialUpdatetime = mmSpecialUpdatetime;
    }

    public void setMmType(Integer mmType) {
        this.mmType = mmType;
    }

    public void setMmVertPic(String mmVertPic) {
        this.mmVertPic = mmVertPic;
    }

    public void setMmVertSmallPic(String mmVertSmallPic) {
        this.mmVertSmallPic = mmVertSmallPic;
    }

}
