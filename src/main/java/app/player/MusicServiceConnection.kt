/*
 * Binds MusicPlayerService through the application context and relays connect and disconnect
 * events to callbacks. The playlist and current audio are sent as intent extras. bindPlayer stores
 * the callbacks before binding, so events reach the most recently given ones. isBound is set only
 * by the connection events, so repeated calls after a connection skip binding.
 */
package app.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import java.io.Serializable

import vn.com.ralvefen.singandrecord.musicplayer.MPAudioData
import vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerService

class MusicServiceConnection(private val context: Context) : ServiceConnection {

    private var isBound = false
    var onConnectedListener: ((binder: MusicPlayerService.LocalBinder) -> Unit)? = null
    var onDisconnectedListener: ((Unit)-> Unit)? = null

    fun bindPlayer(playlist: MutableList<MPAudioData>? = null, currentAudio: MPAudioData? = null, onConnected: ((binder: MusicPlayerService.LocalBinder) -> Unit)? = null, onDisconnected: ((Unit)-> Unit)? = null){
        onConnectedListener = onConnected
        onDisconnectedListener = onDisconnected
        if(!isBound) {
            // Skipped once connected, yet the callbacks above are still replaced, and the extras
            // are sent only with a new bind.
            context.applicationContext.bindService(Intent(
                        context.applicationContext,
                        MusicPlayerService::class.java
                    ).apply {
                        putExtra("MusicPlayer.PLAYLIST", playlist as Serializable?)
                        putExtra("MusicPlayer.CURRENT_AUDIO", currentAudio)
                    }, this, Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
        isBound = true
        // The cast expects the binder returned by MusicPlayerService to be a LocalBinder.
        onConnectedListener?.invoke(binder as MusicPlayerService.LocalBinder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        isBound = false
        onDisconnectedListener?.invoke(Unit)
    }
}
