package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * The QQ user profile, read by Gson from the QQ SDK's get_user_info answer (hence its key names).
 * token is not part of the answer: the login sets it to the openid.
 */
public class UserQQ implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickname;
    private String gender;
    private String figureurl_qq_2;
    private String city;
    private String token;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
