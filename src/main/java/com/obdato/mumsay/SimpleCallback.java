/*
 * Callback that takes no argument and returns nothing.
 */
package com.obdato.mumsay;

public interface SimpleCallback {
    void execute();
}
