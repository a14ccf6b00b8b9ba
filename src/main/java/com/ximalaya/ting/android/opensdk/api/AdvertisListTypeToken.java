/*
 * Named TypeToken subclass whose getType() yields AdvertisList for Gson; owner keeps the
 * AdvertisListCallback that built it.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList;

final class AdvertisListTypeToken extends TypeToken<AdvertisList>
{
    final AdvertisListCallback owner;
    
    AdvertisListTypeToken(final AdvertisListCallback owner) {
        super();
        this.owner = owner;
    }
}
