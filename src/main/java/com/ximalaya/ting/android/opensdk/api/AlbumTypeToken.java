/*
 * Subclass of Gson's TypeToken that captures Album, giving AlbumCallback the Type it passes to
 * fromJson2.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.album.Album;

final class AlbumTypeToken extends TypeToken<Album>
{
    final AlbumCallback owner;

    AlbumTypeToken(AlbumCallback albumcallback)
    {
        owner = albumcallback;
    }
}
