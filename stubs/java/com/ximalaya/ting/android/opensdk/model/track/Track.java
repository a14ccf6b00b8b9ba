package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Announcer;

/**
 * Stand-in for the Ximalaya SDK's track, read by Gson from the backend's track list (the app
 * reads its title and announcer). Serializable, as the app puts track lists into intents.
 */
public class Track extends PlayableModel {

    private static final long serialVersionUID = 1L;

    private String trackTitle;
    private Announcer announcer;

    public String getTrackTitle() {
        return trackTitle;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }
}
