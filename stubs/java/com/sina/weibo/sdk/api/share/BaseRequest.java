package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's request base: the transaction id every request carries.
 */
public abstract class BaseRequest {

    public String transaction;
}
