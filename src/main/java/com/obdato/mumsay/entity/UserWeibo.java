package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * The Weibo user profile, read by Gson from Weibo's users/show answer (hence its key names).
 * gender is "m", "f" or "n"; location is "province city".
 */
public class UserWeibo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String screen_name;
    private String gender;
    private String location;
    private String avatar_large;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }
}
