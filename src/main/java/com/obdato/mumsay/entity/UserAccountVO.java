/*
 * Carries a user's account data as a serializable bean: an int hasSign value, an int user id, an
 * int gold amount and a String invite code.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 用户账户实体类
 */
public class UserAccountVO implements Serializable {
    private static final long serialVersionUID = 7516976413527168585L;
    /**
     * Primitive int fields read 0 when unset, so a zero id or balance cannot be told apart from a
     * missing one.
     */
    private int hasSign;
    private int mmUserId;
    private int userGold;
    private String userInviteCode;

    public int getHasSign() {
        return hasSign;
    }

    public int getMmUserId() {
        return mmUserId;
    }

    public int getUserGold() {
        return userGold;
    }

    public String getUserInviteCode() {
        return userInviteCode;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public void setMmUserId(int mmUserId) {
        this.mmUserId = mmUserId;
    }

    /**
     * Accepts any int, negative included.
     */
    public void setUserGold(int userGold) {
        this.userGold = userGold;
    }

    public void setUserInviteCode(String userInviteCode) {
        this.userInviteCode = userInviteCode;
    }
}
