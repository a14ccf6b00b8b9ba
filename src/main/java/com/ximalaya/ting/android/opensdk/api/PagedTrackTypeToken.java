/*
 * Named TypeToken subclass whose getType() yields PagedTrackList for Gson; owner keeps the
 * callback that created it.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.track.PagedTrackList;

final class PagedTrackTypeToken extends TypeToken<PagedTrackList>
{
    final PagedTrackCallback owner;
    
    PagedTrackTypeToken(final PagedTrackCallback owner) {
        super();
        this.owner = owner;
    }
}
