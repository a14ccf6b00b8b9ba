package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer base: the outcome code and the transaction it answers.
 */
public abstract class BaseResp {

    /** Outcome codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
