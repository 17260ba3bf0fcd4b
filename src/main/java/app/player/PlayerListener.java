/*
 * Receives the controller's forwarded callbacks. MusicPlayerController calls these on every
 * registered listener, with errors passed as a Throwable.
 */
package app.player;

public interface PlayerListener {
    void onPlaylistChanged();

    void onError(Throwable throwable);

    void onStatusStopped(PlayerStatus status);

    void onStatusPaused(PlayerStatus status);

    void onStatusPlayed(PlayerStatus status);

    void onStatusCompleted(PlayerStatus status);

    void onStatusResumed(PlayerStatus status);

    void onStatusChanged(PlayerStatus status);
}
