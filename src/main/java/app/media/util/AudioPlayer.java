/*
 * Single shared media player that plays one source path at a time and tells one listener when
 * playback ends or cannot begin. play() reuses the existing MediaPlayer after a reset, prepares it
 * synchronously and starts it. stop() halts and resets the player but keeps it, while release()
 * frees it so the next play() makes a new one.
 */
package app.media.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public enum AudioPlayer {
  INSTANCE;

  public String source;

  public MediaPlayer mediaPlayer;

  public PlaybackListener listener;

  public final void setSource(String source) {
    this.source = source;
  }

  public final void setListener(PlaybackListener listener) {

    this.listener = listener;
  }

  public final void play() {
    // TextUtils.isEmpty treats null and "" alike, so with no source set, play() reports completion
    // without touching the player.
    if (TextUtils.isEmpty(this.source)) {
      if (this.listener != null) {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener == null)
          Intrinsics.throwNpe();
        playbackListener.onPlaybackCompleted();
      }
      return;
    }
    // A player left from an earlier play() is reset to the idle state, which setDataSource
    // requires.
    if (this.mediaPlayer == null) {
      this.mediaPlayer = new MediaPlayer();
    } else {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null)
        Intrinsics.throwNpe();
      mediaPlayer.reset();
    }
    try {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null)
        Intrinsics.throwNpe();
      mediaPlayer.setDataSource(this.source);
      mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null)
        Intrinsics.throwNpe();
      // prepare() blocks the calling thread until the source is ready.
      mediaPlayer.prepare();
    } catch (IOException ex) {
      ex.printStackTrace();
      // A source that cannot be opened frees the player and reports completion at once, as an
      // empty source does.
      release();
      if (this.listener != null)
        this.listener.onPlaybackCompleted();
      return;
    }
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (mediaPlayer == null)
      Intrinsics.throwNpe();
    // The completion listener is set again on every play() and reads the listener field only when
    // playback ends, so a listener swapped during playback is the one notified.
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public final void onCompletion(MediaPlayer player) {
        if (AudioPlayer.this.listener != null) {
          PlaybackListener playbackListener = AudioPlayer.this.listener;
          if (playbackListener == null)
            Intrinsics.throwNpe();
          playbackListener.onPlaybackCompleted();
        }
      }
    });
    mediaPlayer = this.mediaPlayer;
    if (mediaPlayer == null)
      Intrinsics.throwNpe();
    mediaPlayer.start();
  }

  public final void stop() {
    if (this.mediaPlayer != null) {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null)
        Intrinsics.throwNpe();
      mediaPlayer.stop();
      mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null)
        Intrinsics.throwNpe();
      mediaPlayer.reset();
    }
  }

  /**
   * A second call finds the player already null and does nothing.
   */
  public final void release() {
    if (this.mediaPlayer != null) {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null)
        Intrinsics.throwNpe();
      mediaPlayer.release();
      this.mediaPlayer = null;
    }
  }

  public static interface PlaybackListener {
    void onPlaybackCompleted();
  }

}
