package com.ximalaya.ting.android.opensdk.model;

import java.io.Serializable;

/**
 * Stand-in for the Ximalaya SDK's playable item, the type the player's listeners are told about.
 */
public class PlayableModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
