/*
 * Echoes microphone audio straight to the speaker as 16-bit PCM at 11025 Hz, and hands each
 * captured buffer to an optional listener. start() builds a recorder and a player with one buffer
 * size, then loops read, write and notify on the calling thread while isRecording holds. stop(),
 * called from another thread, clears the flag and releases both devices. After that, start()
 * builds fresh ones.
 */
package app.media.util;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AudioLoopback {
  static {
    new Companion(null);
  }
  
  /**
   * Both devices are created by start() and set back to null by stop().
   */
  public AudioTrack audioTrack;
  
  public AudioRecord audioRecord;
  
  public OnAudioDataListener listener;
  
  /**
   * Volatile so that the loop in start() sees a stop() made on another thread and leaves on its
   * next check.
   */
  public volatile boolean isRecording;
  
  // Plays the microphone input back through the speaker until stop() is called.
  public final void start() {
    AudioTrack audioTrack;
    this.isRecording = true;
    // Urgent-audio thread priority. start() blocks in its loop until stop() clears
    // isRecording, so it has to run on a thread of its own.
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
    // Minimum buffer size in bytes for the recording format; an error code falls back to a fixed
    // size so construction can still go ahead.
    int bufferSize = AudioRecord.getMinBufferSize(11025, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE)
      bufferSize = 22050; 
    this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 11025, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    // Before Lollipop the track is built from a stream type; later versions describe the same mono
    // 16-bit 11025 Hz output through attributes and a format.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 11025, AudioFormat.CHANNEL_OUT_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    } else {
      AudioAttributes audioAttributes = (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build();
      AudioFormat audioFormat = (new AudioFormat.Builder()).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setSampleRate(11025).build();
      audioTrack = new AudioTrack(audioAttributes, audioFormat, bufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
    } 
    this.audioTrack = audioTrack;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      AudioTrack audioTrack1 = this.audioTrack;
      if (audioTrack1 != null)
        audioTrack1.setStereoVolume(2.0F, 2.0F); 
    } else {
      AudioTrack audioTrack1 = this.audioTrack;
      if (audioTrack1 != null)
        audioTrack1.setVolume(2.0F); 
    } 
    AudioTrack audioTrack2 = this.audioTrack;
    if (audioTrack2 != null)
      audioTrack2.setPlaybackRate(11025); 
    // The same array is filled on every pass, so a listener sees data that the next read
    // overwrites and must copy whatever it keeps.
    short[] audioData = new short[bufferSize];
    try {
      AudioRecord audioRecord1 = this.audioRecord;
      if (audioRecord1 != null)
        audioRecord1.startRecording(); 
      AudioTrack audioTrack3 = this.audioTrack;
      if (audioTrack3 != null)
        audioTrack3.play(); 
      // Each pass blocks in read() until audio arrives, then plays it back at once. A thrown
      // exception ends the loop and only prints the trace, leaving the release to stop().
      while (this.isRecording) {
        AudioRecord audioRecord2 = this.audioRecord;
        if (audioRecord2 != null)
          audioRecord2.read(audioData, 0, bufferSize); 
        AudioTrack audioTrack4 = this.audioTrack;
        if (audioTrack4 != null)
          audioTrack4.write(audioData, 0, bufferSize); 
        OnAudioDataListener onAudioDataListener = this.listener;
        if (onAudioDataListener != null)
          onAudioDataListener.onAudioData(audioData); 
      } 
    } catch (Exception ex) {
      ex.printStackTrace();
    } 
  }
  
  public final void setListener(OnAudioDataListener audioDataReceiveListener) {
    this.listener = audioDataReceiveListener;
  }
  
  public final void stop() {
    // Cleared before the devices are released, so the loop ends on its next check.
    this.isRecording = false;
    try {
      AudioRecord audioRecord1 = this.audioRecord;
      if (audioRecord1 != null) {
        audioRecord1.stop();
        audioRecord1.release();
      } 
      AudioTrack audioTrack1 = this.audioTrack;
      if (audioTrack1 != null) {
        audioTrack1.stop();
        audioTrack1.release();
      } 
    } catch (Exception ex) {
      ex.printStackTrace();
    } 
    this.audioRecord = null;
    this.audioTrack = null;
  }
  
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
  
  /**
   * Called on the loop thread after each buffer has been written to the track.
   */
  public static interface OnAudioDataListener {
    void onAudioData(short[] data);
  }
}
