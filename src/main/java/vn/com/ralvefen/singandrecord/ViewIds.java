/*
 * Copies the player layout's resource ids into named constants; each value comes straight from
 * R.id, and the class holds no other state.
 */
package vn.com.ralvefen.singandrecord;

/**
 * Ids of the views in view_music_player that MusicPlayerView looks up.
 */
public final class ViewIds {
    public static final int btnPlay = R.id.btnPlay;
    public static final int btnPause = R.id.btnPause;
    public static final int seekBar = R.id.seekBar;
    public static final int progressBarPlayer = R.id.progressBarPlayer;
    public static final int txtCurrentMusic = R.id.txtCurrentMusic;
    public static final int txtCurrentDuration = R.id.txtCurrentDuration;
    public static final int txtDuration = R.id.txtDuration;
}
