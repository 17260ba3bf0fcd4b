/*
 * A smaller callback set than PlayerListener, without stopped or completed events, with errors
 * taken as a Throwable.
 */
package app.player;

public interface StatusListener {
    void onError(Throwable throwable);

    void onStatusPlayed(PlayerStatus status);

    void onStatusChanged(PlayerStatus status);

    void onPlaylistChanged();

    void onStatusPaused(PlayerStatus status);

    void onStatusResumed(PlayerStatus status);
}
