/*
 * Carries one topic, its stats and the current user's follow and unread state as a serializable
 * bean. Flags, order, type and counts are primitive ints and the creation time is a primitive
 * long, so unset values read 0 rather than null. The id, title, description and pictures are
 * Strings that read null until set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 话题
 */
public class TopicVO implements Serializable {

    /**
     * Fixed to keep serialized topics readable across field changes; altering it breaks
     * deserialization of older forms.
     */
    private static final long serialVersionUID = 8107191905292134265L;
    //  是否已关注
    private int focusStatus;

    //  内容还没读的个数
    private int needReadcount;

    //    是否显示
    private int ooIsshow;

    //    话题参数
    private int ooTopicArgs;

    //    话题创建时间
    private long ooTopicCreatetime;

    //    话题描述
    private String ooTopicDesc;

    //    小图
    private String ooTopicIcon;

    //    话题id
    private String ooTopicId;

    //    是否为精
    private int ooTopicJian;

    //    排序
    private int ooTopicOrder;

    //    大图
    private String ooTopicPic;

    //    话题状态
    private int ooTopicState;

    //    话题标题
    private String ooTopicTitle;

    //    话题类型
    private int ooTopicType;

    //    文章总数
    private int totalNum;

    //    话题的文章查看数
    private int viewNum;

    /**
     * A 0 here is ambiguous: it is both the default and any value the setter stored as 0, so
     * callers cannot detect a missing follow status.
     */
    public int getFocusStatus() {
        return focusStatus;
    }

    public int getNeedReadcount() {
        return needReadcount;
    }

    public int getOoIsshow() {
        return ooIsshow;
    }

    public int getOoTopicArgs() {
        return ooTopicArgs;
    }

    /**
     * Returned as a long with no unit conversion; an unset time is 0.
     */
    public long getOoTopicCreatetime() {
        return ooTopicCreatetime;
    }

    public String getOoTopicDesc() {
        return ooTopicDesc;
    }

    public String getOoTopicIcon() {
        return ooTopicIcon;
    }

    /**
     * The topic id is a String, unlike the int counters, so it is null until set and must be
     * compared with equals, not ==.
     */
    public String getOoTopicId() {
        return ooTopicId;
    }

    /**
     * ooTopicJian is held as an int, and any value is accepted, not only 0 and 1.
     */
    public int getOoTopicJian() {
        return ooTopicJian;
    }

    public int getOoTopicOrder() {
        return ooTopicOrder;
    }

    public String getOoTopicPic() {
        return ooTopicPic;
    }

    public int getOoTopicState() {
        return ooTopicState;
    }

    public String getOoTopicTitle() {
        return ooTopicTitle;
    }

    public int getOoTopicType() {
        return ooTopicType;
    }

    /**
     * Counts are ints. Nothing checks that needReadcount stays within totalNum, so callers must
     * keep them consistent.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public void setNeedReadcount(int needReadcount) {
        this.needReadcount = needReadcount;
    }

    public void setOoIsshow(int ooIsshow) {
        this.ooIsshow = ooIsshow;
    }

    public void setOoTopicArgs(int ooTopicArgs) {
        this.ooTopicArgs = ooTopicArgs;
    }

    public void setOoTopicCreatetime(long ooTopicCreatetime) {
        this.ooTopicCreatetime = ooTopicCreatetime;
    }

    public void setOoTopicDesc(String ooTopicDesc) {
        this.ooTopicDesc = ooTopicDesc;
    }

    public void setOoTopicIcon(String ooTopicIcon) {
        this.ooTopicIcon = ooTopicIcon;
    }

    public void setOoTopicId(String ooTopicId) {
        this.ooTopicId = ooTopicId;
    }

    public void setOoTopicJian(int ooTopicJian) {
        this.ooTopicJian = ooTopicJian;
    }

    public void setOoTopicOrder(int ooTopicOrder) {
        this.ooTopicOrder = ooTopicOrder;
    }

    public void setOoTopicPic(String ooTopicPic) {
        this.ooTopicPic = ooTopicPic;
    }

    public void setOoTopicState(int ooTopicState) {
        this.ooTopicState = ooTopicState;
    }

    public void setOoTopicTitle(String ooTopicTitle) {
        this.ooTopicTitle = ooTopicTitle;
    }

    public void setOoTopicType(int ooTopicType) {
        this.ooTopicType = ooTopicType;
    }

    /**
     * Stores any int, including negatives, without checking.
     */
    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
}
