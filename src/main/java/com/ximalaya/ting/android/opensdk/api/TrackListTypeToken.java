/*
 * Subclass capturing ResultList<Track> so Gson keeps the element type and builds Track objects
 * rather than generic maps; owner is the creating callback.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.track.ResultList;
import com.ximalaya.ting.android.opensdk.model.track.Track;

final class TrackListTypeToken extends TypeToken<ResultList<Track>>
{
    final TrackListCallback owner;
    
    TrackListTypeToken(final TrackListCallback owner) {
        super();
        this.owner = owner;
    }
}
