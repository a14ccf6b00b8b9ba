/*
 * Subclass of Gson's TypeToken capturing TrackPage, giving TrackPageCallback the Type it passes to
 * fromJson2.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.track.TrackPage;

final class TrackPageTypeToken extends TypeToken<TrackPage>
{
    final TrackPageCallback owner;

    TrackPageTypeToken(TrackPageCallback trackpagecallback)
    {
        owner = trackpagecallback;
    }
}
