/*
 * Bound service that plays one local audio file at a time through a single MediaPlayer and reports
 * each state change to a PlayerCallback listener. Clients bind through LocalBinder, set the
 * listener and call play, which creates and prepares the player asynchronously. onPrepared then
 * starts playback and launches a main-thread loop that reports position until playback stops.
 * Every control goes through applyAction, which updates one shared PlayerStatus and drives the
 * player. STOP releases and clears the player, so the next play builds a new one.
 */
package vn.com.ralvefen.singandrecord.musicplayer

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import app.player.PlayerCallback
import app.player.PlayerStatus
import app.player.PlayerStatus.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

class MusicPlayerService : Service(),
    CoroutineScope, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {
    /**
     * Null until play creates a player, and null again after STOP or a failed setup. A null player
     * ends the time-update loop.
     */
    private var mediaPlayer: MediaPlayer? = null
    var listener: PlayerCallback? = null
    /**
     * Set by play before the file check, so it names the last requested audio even when that file
     * was missing.
     */
    var currentAudio: MPAudioData? = null
        private set
    private val binder = LocalBinder()
    /**
     * Every applyAction returns this same instance, so a status already handed to a listener
     * changes when later actions run.
     */
    private val playbackState =
        PlayerStatus()

    /**
     * One job for the service's time updates, cancelled when the service is destroyed.
     */
    private val job = SupervisorJob()

    /**
     * Runs on Dispatchers.Main, so the polling loop and its listener calls run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    companion object {}

    inner class LocalBinder : Binder() {
        fun getService(): MusicPlayerService = this@MusicPlayerService
    }

    /*
     * core controls
     */

    private fun applyAction(data: MPAudioData?, action: Action): PlayerStatus {
        playbackState.audioData = data
        playbackState.action = action

        mediaPlayer?.let {
            // Position and duration are skipped while preparing, because the player has no
            // duration to report until onPrepared.
            if (action != Action.PREPARING) {
                playbackState.position = it.currentPosition
                playbackState.duration = it.duration
            }
        }

        when (action) {
            Action.PLAY, Action.CONTINUE -> {
                mediaPlayer?.start()
            }
            Action.PAUSE -> {
                mediaPlayer?.pause()
            }
            Action.STOP -> {
                // The status still holds the position and duration read just above, from before
                // the release.
                mediaPlayer?.let {
                    it.stop()
                    it.reset()
                    it.release()
                }
                mediaPlayer = null
            }
            else -> {
            }
        }

        return playbackState
    }

    fun seekTo(progress: Int) {
        // Does nothing when no player exists; MediaPlayer takes the position in milliseconds.
        mediaPlayer?.seekTo(progress)
    }

    fun pause(mpAudioData: MPAudioData) {
        applyAction(mpAudioData, Action.PAUSE).let {
            listener?.onStatusCompleted(it)
        }
    }

    private fun fileExists(path: String?): Boolean {
        val file = path ?: return false
        return File(file).exists()
    }

    fun play(mpAudioData: MPAudioData): PlayerStatus {
        val last = currentAudio
        currentAudio = mpAudioData
        var status = PlayerStatus()
        if (fileExists(mpAudioData.path)) {
            try {
                mediaPlayer?.let {
                    if (it.isPlaying) {
                        // Stop the current playback, then start again
                        halt()
                        // halt cleared mediaPlayer, so this recursive call goes to the creation
                        // path below.
                        status = play(mpAudioData)
                    } else {
                        // Only the identical object counts as the same audio; an equal but
                        // separate MPAudioData is treated as a new track.
                        if (last === mpAudioData) {
                            // Same audio as before, so continue it
                            status = applyAction(mpAudioData, Action.CONTINUE)
                            listener?.onStatusStopped(status)

                            // The player is already prepared, so onPrepared is not called again;
                            // start the time updates here instead
                            startTimeUpdates()
                        } else {
                            // Different audio, so stop and play the new one
                            halt()
                            status = play(mpAudioData)
                        }
                    }
                    // In the restart branches this is the new track's status.
                    return status
                }

                // Reached only when no player exists, for example on the first call or after a
                // STOP.
                val mp = MediaPlayer()
                mediaPlayer = mp
                mp.setDataSource(mpAudioData.path)
                // prepareAsync returns at once, and playback starts later in onPrepared.
                mp.prepareAsync()
                mp.setOnPreparedListener(this)
                mp.setOnBufferingUpdateListener(this)
                mp.setOnCompletionListener(this)
                mp.setOnErrorListener(this)
                status = applyAction(mpAudioData, Action.PREPARING)
            } catch (e: Exception) {
                // A player that could not be set up is released, the listener is told, and the
                // default status is returned.
                mediaPlayer?.release()
                mediaPlayer = null
                e.printStackTrace()
                listener?.onError(e)
            }
        } else {
            // The status stays a fresh default PlayerStatus.
            listener?.onError(Exception("FILE_NOT_FOUND_EXCEPTION"))
        }

        return status
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    fun stop() {
        currentAudio?.let { mpAudioData ->
            applyAction(mpAudioData, Action.STOP).let {
                listener?.onStatusResumed(it)
            }
        }
    }

    fun halt() {
        currentAudio?.let { mpAudioData ->
            applyAction(mpAudioData, Action.STOP).let {
                listener?.onStatusPaused(it)
            }
        }
    }

    private fun startTimeUpdates() {
        launch {
            // The loop ends once the player is cleared or no longer playing. Pause and stop
            // therefore end it, and CONTINUE or onPrepared start a new one.
            while (mediaPlayer != null) {
                if (!mediaPlayer!!.isPlaying) break

                val state = applyAction(currentAudio!!, Action.PLAYING)
                listener?.onStatusChanged(state)
                when {
                    // Duration is in milliseconds. For example, 20000 polls every second, 12000
                    // every 500 ms and 8000 every 200 ms.
                    state.duration > 15000 -> delay(1000)
                    state.duration > 10000 -> delay(500)
                    else -> delay(200)
                }
            }
        }
    }

    fun finalize() {
        stopForeground(true)
    }

    override fun onDestroy() {
        // Cancelling the job first stops any polling loop before the player is released.
        job.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onPrepared(player: MediaPlayer?) {
        // The !! relies on play having set currentAudio before it started preparing.
        currentAudio!!.let { applyAction(it, Action.PLAY) }.let {
            listener?.onStatusPlayed(it)
            startTimeUpdates()
        }
    }

    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false makes MediaPlayer go on to call onCompletion.
        return false
    }

    override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
    }

    override fun onCompletion(player: MediaPlayer?) {
        // The player is not released here, so it stays in place for the next play call.
        listener?.onPlaylistChanged()
    }
}
