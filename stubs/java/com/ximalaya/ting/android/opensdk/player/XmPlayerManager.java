package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Ximalaya audio player, a renderer that is not rebuilt: no audio is fetched or
 * decoded. It keeps the play list, the current index and the playing state, and tells its status
 * listeners when a sound is switched to, starts, pauses and stops.
 */
public final class XmPlayerManager {

    private static XmPlayerManager instance;

    private final List<IXmPlayerStatusListener> listeners = new CopyOnWriteArrayList<IXmPlayerStatusListener>();
    private final List<Track> playList = new ArrayList<Track>();
    private int currentIndex = -1;
    private boolean playing;

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    /** The stand-in has no player service to bind. */
    public void init() {
    }

    /** Stops, forgets the play list and the listeners; the next getInstance makes a new player. */
    public void release() {
        stop();
        listeners.clear();
        playList.clear();
        currentIndex = -1;
        synchronized (XmPlayerManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    /** Replaces the play list and plays the track at startIndex. */
    public void playList(List<Track> list, int startIndex) {
        if (list == null || startIndex < 0 || startIndex >= list.size()) {
            return;
        }
        PlayableModel last = currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
        playList.clear();
        playList.addAll(list);
        currentIndex = startIndex;
        playing = true;
        for (IXmPlayerStatusListener listener : listeners) {
            listener.onSoundSwitch(last, playList.get(currentIndex));
        }
        for (IXmPlayerStatusListener listener : listeners) {
            listener.onPlayStart();
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayPause();
            }
        }
    }

    public void stop() {
        if (playing) {
            playing = false;
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayStop();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
