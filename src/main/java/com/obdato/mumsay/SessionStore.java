/*
 * Creates one shared instance on the first getInstance call and holds a single string, which is
 * null until setValue is called.
 */
package com.obdato.mumsay;

public final class SessionStore
{
    private static SessionStore instance;
    private String value;

    public static SessionStore getInstance()
    {
        if (instance == null)
            instance = new SessionStore();
        return instance;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String paramString)
    {
        value = paramString;
    }
}
