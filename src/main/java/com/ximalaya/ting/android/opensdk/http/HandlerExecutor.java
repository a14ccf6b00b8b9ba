/*
 * Executor that posts each Runnable to an Android Handler, so tasks run on that handler's looper
 * thread rather than the caller's.
 */
package com.ximalaya.ting.android.opensdk.http;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor
{
    private final Handler handler;
    final CallbackDispatcher owner;
    
    HandlerExecutor(final CallbackDispatcher owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        this.handler.post(runnable);
    }
}
