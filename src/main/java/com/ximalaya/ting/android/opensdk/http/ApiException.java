/*
 * Checked exception carrying a numeric code and its own message. super() gets no message, so read
 * getErrorMessage rather than getMessage.
 */
package com.ximalaya.ting.android.opensdk.http;

public final class ApiException extends Exception
{
    private int code;
    private String message;
    
    public ApiException(final int code, final String message) {
        super();
        this.code = code;
        this.message = message;
    }
    
    public final int getCode() {
        return this.code;
    }
    
    public final String getErrorMessage() {
        return this.message;
    }
}
