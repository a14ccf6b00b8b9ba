package com.ximalaya.ting.android.opensdk.model.album;

import java.io.Serializable;

/**
 * Stand-in for the Ximalaya SDK's announcer of a track: name and avatar URL, as the backend's
 * track list carries them.
 */
public class Announcer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nickname;
    private String avatarUrl;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
