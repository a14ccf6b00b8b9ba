/*
 * Subclassing Gson's TypeToken captures AlbumList, so getType yields the target type passed to
 * fromJson2.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

final class AlbumPageTypeToken extends TypeToken<AlbumList>
{
    final AlbumPageCallback owner;

    AlbumPageTypeToken(AlbumPageCallback albumpagecallback)
    {
        owner = albumpagecallback;
    }
}
