/*
 * Read-only pair of a numeric status code and message, which default to 0 and null.
 */
package com.ximalaya.ting.android.opensdk.api;

public class ApiStatus
{
    private int code;
    private String message;
    
    public final int getCode() {
        return this.code;
    }
    
    public final String getMessage() {
        return this.message;
    }
}
