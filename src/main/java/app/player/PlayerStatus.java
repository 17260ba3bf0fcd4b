/*
 * Mutable holder that the player fills and passes to its listeners. Every setter stores its value
 * unchecked, so position is not kept within duration, and any field may be null or zero.
 */
package app.player;

import vn.com.ralvefen.singandrecord.musicplayer.MPAudioData;

/**
 * Playback state handed to the listeners: the audio, the action last applied, and the position and
 * duration in milliseconds.
 */
public final class PlayerStatus {
    private MPAudioData audioData;
    private Action action;
    private int position;
    /**
     * Both stay 0 until their setters run.
     */
    private int duration;

    public final MPAudioData getAudioData() {
        return this.audioData;
    }

    public final void setAudioData(MPAudioData audioData) {
        this.audioData = audioData;
    }

    public final Action getAction() {
        return this.action;
    }

    public final void setAction(Action action) {
        this.action = action;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * These are plain labels: nothing here orders them or limits which one may follow another.
     */
    public enum Action {
        PLAY,
        CONTINUE,
        STOP,
        PAUSE,
        PREPARING,
        PLAYING
    }
}
