/*
 * Runnable that later calls exactly one ResultCallback method, chosen by the mode its constructor
 * sets. The error constructor stores code and message, and the success constructor stores the
 * result.
 */
package com.ximalaya.ting.android.opensdk.http;

import com.ximalaya.ting.android.opensdk.api.ApiBase;
import com.ximalaya.ting.android.opensdk.api.ResultCallback;

final class CallbackTask<T extends ApiBase> implements Runnable
{
    final CallbackDispatcher owner;
    private ResultCallback<T> callback;
    private int code;
    private String message;
    // 0 delivers a result, 1 delivers an error
    private int mode;
    private T result;
    
    public CallbackTask(final CallbackDispatcher owner, final int code, final String message, final ResultCallback callback) {
        super();
        this.owner = owner;
        this.mode = 1;
        this.code = code;
        this.message = message;
        this.callback = (ResultCallback<T>)callback;
        this.result = null;
    }
    
    public CallbackTask(final CallbackDispatcher owner, final ApiBase apiBase, final ResultCallback callback) {
        super();
        this.owner = owner;
        this.mode = 0;
        this.callback = (ResultCallback<T>)callback;
        this.result = (T)apiBase;
    }
    
    /**
     * Runs on the handler's thread. A success task leaves code at 0 and message null, but these
     * are never read in mode 0.
     */
    @Override
    public final void run() {
        if (this.mode == 0) {
            this.callback.onSuccess(this.result);
            return;
        }
        if (this.mode == 1) {
            this.callback.onError(this.code, this.message);
        }
    }
}
