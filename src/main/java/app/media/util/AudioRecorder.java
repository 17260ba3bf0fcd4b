package app.media.util;

import android.media.MediaRecorder;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public enum AudioRecorder {
  INSTANCE;

  public String outputPath;

  public MediaRecorder mediaRecorder;

  public final void setOutputPath(String path) {
    this.outputPath = path;
  }

  /**
   * Returns whether recording started. A recorder that fails to prepare is released, so the next
   * start() sets up a new one.
   */
  public final boolean start() {
    // The recorder is set up only when it is first created.
    if (this.mediaRecorder == null) {
      this.mediaRecorder = new MediaRecorder();
      MediaRecorder mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
      mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
    }
    MediaRecorder mediaRecorder = this.mediaRecorder;
    if (mediaRecorder == null)
      Intrinsics.throwNpe();
    // The output file is set again on every start, so outputPath must be set before start() is
    // called.
    mediaRecorder.setOutputFile(this.outputPath);
    try {
      mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      // If prepare() throws, start() in the same try is skipped.
      mediaRecorder.prepare();
      mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.start();
      return true;
    } catch (IOException ex) {
      ex.printStackTrace();
      release();
      return false;
    }
  }

  /**
   * Stopping clears the recorder, so the next start() sets up a new one. If stop() throws, as it
   * does when nothing was recorded yet or the recorder never started, the recorder is released
   * all the same.
   */
  public final void stop() {
    try {
      MediaRecorder mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.stop();
      mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.release();
      this.mediaRecorder = null;
    } catch (RuntimeException ex) {
      ex.printStackTrace();
      release();
    }
  }

  public final void release() {
    if (this.mediaRecorder != null) {
      MediaRecorder mediaRecorder = this.mediaRecorder;
      if (mediaRecorder == null)
        Intrinsics.throwNpe();
      mediaRecorder.release();
      this.mediaRecorder = null;
    }
  }
}
