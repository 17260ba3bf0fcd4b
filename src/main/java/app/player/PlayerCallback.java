/*
 * Status, playlist and error callbacks that a player reports through. MusicPlayerController
 * implements it and forwards each call to its listeners.
 */
package app.player;

public interface PlayerCallback {
    void onStatusCompleted(PlayerStatus status);

    void onStatusResumed(PlayerStatus status);

    void onStatusPaused(PlayerStatus status);

    void onStatusPlayed(PlayerStatus status);

    void onPlaylistChanged();

    void onStatusStopped(PlayerStatus status);

    void onStatusChanged(PlayerStatus status);

    void onError(Exception exception);
}
