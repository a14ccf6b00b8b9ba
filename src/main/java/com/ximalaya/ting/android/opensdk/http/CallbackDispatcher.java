/*
 * Delivers API outcomes to a ResultCallback on the thread of the given Handler. Each post wraps
 * the result or error in a CallbackTask and hands it to a HandlerExecutor. Delivery is therefore
 * queued on that handler, not run on the caller's thread.
 */
package com.ximalaya.ting.android.opensdk.http;

import android.os.Handler;

import com.ximalaya.ting.android.opensdk.api.ApiBase;
import com.ximalaya.ting.android.opensdk.api.ResultCallback;

import java.util.concurrent.Executor;

public final class CallbackDispatcher
{
    private final Executor executor;
    
    public CallbackDispatcher(final Handler handler) {
        super();
        this.executor = new HandlerExecutor(this, handler);
    }
    
    public final <T extends ApiBase> void postError(final int code, final String message, final ResultCallback<T> resultCallback) {
        this.executor.execute(new CallbackTask<T>(this, code, message, resultCallback));
    }
    
    public final <T extends ApiBase> void postSuccess(final ResultCallback<T> resultCallback, final T t) {
        this.executor.execute(new CallbackTask<T>(this, t, resultCallback));
    }
}
