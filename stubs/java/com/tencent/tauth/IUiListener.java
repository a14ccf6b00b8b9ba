package com.tencent.tauth;

/**
 * Stand-in for the QQ Open SDK's result listener (sign-in, user info and share answers).
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
