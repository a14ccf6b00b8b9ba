/*
 * Subclass of Gson's TypeToken capturing TrackListResult, so TrackSearchCallback can get the Type
 * it hands to fromJson2.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.track.TrackListResult;

final class TrackSearchTypeToken extends TypeToken<TrackListResult>
{
    final TrackSearchCallback owner;

    TrackSearchTypeToken(TrackSearchCallback tracksearchcallback)
    {
        owner = tracksearchcallback;
    }
}
