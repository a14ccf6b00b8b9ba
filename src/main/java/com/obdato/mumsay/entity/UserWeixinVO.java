package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * The WeChat user profile (WeChat's userinfo answer, hence its key names). sex is "1" for male,
 * "2" for female, the same codes the app sends for its own users.
 */
public class UserWeixinVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openid;
    private String nickname;
    private String sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
