/*
 * Bundles four tip-related counts as serializable primitive ints, each 0 until set.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 小贴士统计
 */
public class TipCountVO implements Serializable {

    /**
     * Fixed so that serialized counts remain readable if fields change.
     */
    private static final long serialVersionUID = 7132181731521943258L;
    /**
     * Primitive ints cannot be null, so a count that was never filled reads 0, just like a real
     * zero. Values above 2147483647 cannot be held.
     */
    private int noticeCount;
    private int tipCommentCount;
    private int tipVoteCount;
    private int tipZanCount;

    public int getNoticeCount() {
        return noticeCount;
    }

    public int getTipCommentCount() {
        return tipCommentCount;
    }

    public int getTipVoteCount() {
        return tipVoteCount;
    }

    public int getTipZanCount() {
        return tipZanCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setTipCommentCount(int tipCommentCount) {
        this.tipCommentCount = tipCommentCount;
    }

    public void setTipVoteCount(int tipVoteCount) {
        this.tipVoteCount = tipVoteCount;
    }

    public void setTipZanCount(int tipZanCount) {
        this.tipZanCount = tipZanCount;
    }
}
