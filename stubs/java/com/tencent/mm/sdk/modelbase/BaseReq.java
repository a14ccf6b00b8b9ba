package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base: the transaction id every request carries.
 */
public abstract class BaseReq {

    public String transaction;
}
