/*
 * Receives either an error code with message or a parsed ApiBase result.
 */
package com.ximalaya.ting.android.opensdk.api;

public interface ResultCallback<T extends ApiBase>
{
    void onError(final int code, final String message);
    
    void onSuccess(final T result);
}
