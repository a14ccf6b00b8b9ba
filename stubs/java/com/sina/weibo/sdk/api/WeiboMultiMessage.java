package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's share message: text, image and a media object.
 */
public final class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
