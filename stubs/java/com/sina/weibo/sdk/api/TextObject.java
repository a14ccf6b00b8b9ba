package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's shared text.
 */
public class TextObject extends BaseMediaObject {

    public String text;
}
