/*
 * Runs MusicPlayerService.finalize for one service; MusicPlayerController.unbind posts it to run
 * 700 ms after stopping that service.
 */
package app.player;

import vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerService;

public final class FinalizeTask implements Runnable {
    public final MusicPlayerService service;

    @Override
    public final void run() {
        this.service.finalize();
    }

    public FinalizeTask(MusicPlayerService service) {
        this.service = service;
    }
}
