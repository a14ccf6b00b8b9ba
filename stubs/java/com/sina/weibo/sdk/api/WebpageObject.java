package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's shared web page.
 */
public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
