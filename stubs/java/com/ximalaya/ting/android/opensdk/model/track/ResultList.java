package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.api.ApiBase;

import java.util.List;

/**
 * Stand-in for the Ximalaya SDK's track-list answer (its tracks), which
 * TrackListCallback reads from the backend's answer and hands to the caller.
 */
public class ResultList<T> extends ApiBase {

    private List<T> tracks;

    public List<T> getTracks() {
        return tracks;
    }
}
