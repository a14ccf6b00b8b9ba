package net.tsz.afinal.http;

/**
 * Replacement for afinal's request callback: FinalHttp calls it on the main thread with the
 * server's answer (a String) or with the failure.
 */
public abstract class AjaxCallBack<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
