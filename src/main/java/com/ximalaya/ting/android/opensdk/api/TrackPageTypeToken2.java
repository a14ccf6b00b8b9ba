/*
 * Named TypeToken subclass whose getType() yields TrackPageList for Gson; owner keeps the
 * TrackPageCallback2 that built it.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.track.TrackPageList;

final class TrackPageTypeToken2 extends TypeToken<TrackPageList>
{
    final TrackPageCallback2 owner;
    
    TrackPageTypeToken2(final TrackPageCallback2 owner) {
        super();
        this.owner = owner;
    }
}
