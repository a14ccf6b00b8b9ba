package com.ximalaya.ting.android.opensdk.player.service;

/**
 * Stand-in for the Ximalaya player's error type, as its status listeners receive it.
 */
public class XmPlayerException extends Exception {

    private static final long serialVersionUID = 1L;
}
