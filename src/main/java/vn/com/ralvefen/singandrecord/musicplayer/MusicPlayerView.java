/*
 * A ConstraintLayout that inflates the player layout and binds its play, pause and seek bar
 * controls to a MusicPlayerController, which it gets lazily through ManagerInitializer. User
 * actions go out through onClick and onProgressChanged to the controller. Playback events come
 * back through the PlayerListener callbacks, which redraw the buttons, title, seek bar and time
 * labels and then pass the event on to an optional StatusListener. Child views are looked up once
 * and kept in viewCache. Every constructor runs initView, so the layout exists and the view is
 * registered with the controller before any other method runs.
 */
package vn.com.ralvefen.singandrecord.musicplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.player.MusicPlayerController;
import app.player.PlayerListener;
import app.player.PlayerStatus;
import app.player.StatusListener;
import app.player.TimeFormatter;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.ViewIds;

/**
 * Player controls bound to a shared MusicPlayerController. Most view updates are posted, so the
 * methods that post can be called off the UI thread.
 */
public final class MusicPlayerView extends ConstraintLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, PlayerListener {
    /**
     * The controller is resolved on the first getValue call. initView is that first caller, so the
     * controller is fetched during construction, using this view's context.
     */
    public final Lazy musicPlayerControllerDelegate = LazyKt.lazy(new ManagerInitializer(this));
    /**
     * A raw map from view id to the view found for it. findCachedView creates it on first use.
     */
    public HashMap viewCache;
    /**
     * An optional receiver of forwarded events. Every place that forwards to it checks it for null
     * first.
     */
    public StatusListener mMusicPlayerViewListener;

    private final MusicPlayerController getMusicPlayerController() {
        Lazy delegate = this.musicPlayerControllerDelegate;
        return (MusicPlayerController) delegate.getValue();
    }

    public final StatusListener getMusicPlayerViewListener() {
        return mMusicPlayerViewListener;
    }

    /**
     * Hides the spinner through a post and then switches to the pause button. onStatusPlayed and
     * onStatusStopped both call it.
     */
    public final void hideLoading() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBarPlayer);
        if (progressBar != null) {
            progressBar.post(new Runnable() {
                public final void run() {
                    ProgressBar loadingBar = (ProgressBar) MusicPlayerView.this.findCachedView(ViewIds.progressBarPlayer);
                    loadingBar.setVisibility(View.GONE);
                }
            });
        }
        this.showPauseButton();
    }

    /**
     * This must run before any other lookup. Until the layout is inflated, findViewById finds
     * nothing, and the listener calls below would then fail on null.
     */
    public final void initView() {
        inflate(this.getContext(), R.layout.view_music_player, this);
        ((ImageButton) this.findCachedView(ViewIds.btnPlay)).setOnClickListener(this);
        ((ImageButton) this.findCachedView(ViewIds.btnPause)).setOnClickListener(this);
        ((SeekBar) this.findCachedView(ViewIds.seekBar)).setOnSeekBarChangeListener(this);
        // Registers this view for the controller's PlayerListener callbacks, which drive all of
        // the status methods below.
        getMusicPlayerController().addListener(this);
    }

    public final boolean isPlaying() {
        return getMusicPlayerController().isPlaying();
    }

    public final void pause() {
        getMusicPlayerController().pause();
    }

    /**
     * Shows the spinner before asking the controller to play, so it stays visible until
     * onStatusPlayed or onStatusStopped calls hideLoading.
     */
    public final void play() {
        showLoading();
        getMusicPlayerController().playCurrent();
    }

    public final void setMusicPlayerViewListener(StatusListener listener) {
        mMusicPlayerViewListener = listener;
    }

    /**
     * Shows the spinner and hides both buttons, so neither play nor pause can be clicked while
     * audio loads.
     */
    public final void showLoading() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBarPlayer);
        if (progressBar != null) {
            progressBar.post(new Runnable() {
                public final void run() {
                    ProgressBar loadingBar = (ProgressBar) MusicPlayerView.this.findCachedView(ViewIds.progressBarPlayer);
                    loadingBar.setVisibility(View.VISIBLE);
                }
            });
        }

        ImageButton playButton = (ImageButton) this.findCachedView(ViewIds.btnPlay);
        if (playButton != null) {
            playButton.post(new Runnable() {
                public final void run() {
                    ImageButton button = (ImageButton) MusicPlayerView.this.findCachedView(ViewIds.btnPlay);
                    button.setVisibility(View.GONE);
                }
            });
        }

        ImageButton pauseButton = (ImageButton) this.findCachedView(ViewIds.btnPause);
        if (pauseButton != null) {
            pauseButton.post(new Runnable() {
                public final void run() {
                    ImageButton button = (ImageButton) MusicPlayerView.this.findCachedView(ViewIds.btnPause);
                    button.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Shows pause and hides play. Each change is posted, so it runs on the UI thread whatever
     * thread calls this method.
     */
    public final void showPauseButton() {
        ImageButton playButton = (ImageButton) this.findCachedView(ViewIds.btnPlay);
        if (playButton != null) {
            playButton.post(new Runnable() {
                public final void run() {
                    ImageButton button = (ImageButton) MusicPlayerView.this.findCachedView(ViewIds.btnPlay);
                    button.setVisibility(View.GONE);
                }
            });
        }

        ImageButton pauseButton = (ImageButton) this.findCachedView(ViewIds.btnPause);
        if (pauseButton != null) {
            pauseButton.post(new Runnable() {
                public final void run() {
                    ImageButton button = (ImageButton) MusicPlayerView.this.findCachedView(ViewIds.btnPause);
                    button.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * The reverse of showPauseButton: shows play and hides pause, also through posts.
     */
    public final void showPlayButton() {
        ImageButton playButton = (ImageButton) this.findCachedView(ViewIds.btnPlay);
        if (playButton != null) {
            playButton.post(new Runnable() {
                public final void run() {
                    ImageButton button = (ImageButton) MusicPlayerView.this.findCachedView(ViewIds.btnPlay);
                    button.setVisibility(View.VISIBLE);
                }
            });
        }

        ImageButton pauseButton = (ImageButton) this.findCachedView(ViewIds.btnPause);
        if (pauseButton != null) {
            pauseButton.post(new Runnable() {
                public final void run() {
                    ImageButton button = (ImageButton) MusicPlayerView.this.findCachedView(ViewIds.btnPause);
                    button.setVisibility(View.GONE);
                }
            });
        }

    }

    public final void updateDuration(PlayerStatus status) {
        // The duration is read on the caller's thread. The posted runnable uses this captured
        // value, not the status object.
        final int duration = status.getDuration();
        SeekBar seekBar = (SeekBar) this.findCachedView(ViewIds.seekBar);
        if (seekBar != null) {
            seekBar.post(new Runnable() {
                public final void run() {
                    SeekBar bar = (SeekBar) MusicPlayerView.this.findCachedView(ViewIds.seekBar);
                    // The max and the duration label change only when the duration differs from
                    // the current max. For example, after resetUi the max is 0, so the first
                    // status with duration 180000 sets both. Later statuses with 180000 leave both
                    // alone and skip reformatting the label.
                    if (bar.getMax() != duration) {
                        bar = (SeekBar) MusicPlayerView.this.findCachedView(ViewIds.seekBar);
                        bar.setMax(duration);
                        TextView durationView = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtDuration);
                        if (durationView != null) {
                            durationView.setText(TimeFormatter.formatDuration(duration));
                        }
                    }

                }
            });
        }

    }

    /**
     * Looks up a view by id and keeps the result. A null result is stored too, but get then
     * returns null again, so a missing view is searched for on every call instead of being
     * remembered as absent.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Starts the given audio by showing the spinner first and then calling the controller. The
     * title and duration arrive later through onStatusPlayed.
     */
    public final void loadAudio(MPAudioData mpAudioData) {
        this.showLoading();
        this.getMusicPlayerController().play(mpAudioData);
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the clicked view's id, and any other id is ignored. The btnPlay case needs
        // no break because it is last.
        switch (v.getId()) {
            case R.id.btnPause:
                this.pause();
                break;
            case R.id.btnPlay:
                this.play();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onError(throwable);
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
        // Programmatic setProgress calls (as in onStatusChanged) arrive with fromUser false.
        // Skipping them prevents seeking to where the player already is.
        if (fromUser) {
            this.getMusicPlayerController().seekTo(progress);
            // While the player is not playing, the time label is set straight from the dragged
            // progress value.
            if (!this.getMusicPlayerController().isPlaying()) {
                TextView currentDurationView = (TextView) this.findCachedView(ViewIds.txtCurrentDuration);
                if (currentDurationView != null) {
                    currentDurationView.post(new Runnable() {
                        public final void run() {
                            TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentDuration);
                            if (view != null) {
                                view.setText(TimeFormatter.formatDuration(progress));
                            }

                        }
                    });
                }
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStatusStopped(PlayerStatus status) {
        this.hideLoading();
        MPAudioData audio = status.getAudioData();
        String title = audio != null ? audio.getTitle() : null;
        this.setCurrentMusicTitle(title);
        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onStatusChanged(status);
        }

    }

    @Override
    public final void onStatusChanged(PlayerStatus status) {
        // Captured once, so both posted runnables show the same position.
        final int position = status.getPosition();
        if (this.isPlaying()) {
            this.showPauseButton();
        } else {
            this.showPlayButton();
        }

        MPAudioData audio = status.getAudioData();
        String title = audio != null ? audio.getTitle() : null;
        this.setCurrentMusicTitle(title);
        // updateDuration posts to the seek bar before setProgress is posted to the same view, so
        // the new max is applied first. SeekBar clamps progress to its max, so with the max of 0
        // that resetUi leaves behind, a position of 5000 posted first would be shown as 0.
        updateDuration(status);
        SeekBar seekBar = (SeekBar) this.findCachedView(ViewIds.seekBar);
        if (seekBar != null) {
            seekBar.post(new Runnable() {
                public final void run() {
                    SeekBar bar = (SeekBar) MusicPlayerView.this.findCachedView(ViewIds.seekBar);
                    bar.setProgress(position);
                }
            });
        }

        TextView currentDurationView = (TextView) this.findCachedView(ViewIds.txtCurrentDuration);
        if (currentDurationView != null) {
            currentDurationView.post(new Runnable() {
                public final void run() {
                    TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentDuration);
                    if (view != null) {
                        view.setText(TimeFormatter.formatDuration(position));
                    }

                }
            });
        }

    }

    @Override
    public final void onStatusCompleted(PlayerStatus status) {
        this.showPlayButton();
        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onStatusPaused(status);
        }

    }

    @Override
    public final void onStatusResumed(PlayerStatus status) {
        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onStatusPlayed(status);
        }

    }

    @Override
    public final void onStatusPlayed(PlayerStatus status) {
        this.hideLoading();
        this.resetUi();
        MPAudioData audio = status.getAudioData();
        String title = audio != null ? audio.getTitle() : null;
        this.setCurrentMusicTitle(title);
        updateDuration(status);
        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onStatusResumed(status);
        }

    }

    @Override
    public final void onStatusPaused(PlayerStatus status) {
        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onStatusPlayed(status);
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPlaylistChanged() {
        showPlayButton();
        SeekBar seekBar = (SeekBar) this.findCachedView(ViewIds.seekBar);
        if (seekBar != null) {
            seekBar.post(new Runnable() {
                public final void run() {
                    SeekBar bar = (SeekBar) MusicPlayerView.this.findCachedView(ViewIds.seekBar);
                    if (bar != null) {
                        bar.setProgress(0);
                    }

                }
            });
        }

        TextView currentDurationView = (TextView) this.findCachedView(ViewIds.txtCurrentDuration);
        if (currentDurationView != null) {
            currentDurationView.post(new Runnable() {
                public final void run() {
                    TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentDuration);
                    view.setText(MusicPlayerView.this.getContext().getString(R.string.play_initial_time));
                }
            });
        }

        StatusListener listener = this.getMusicPlayerViewListener();
        if (listener != null) {
            listener.onPlaylistChanged();
        }

    }

    /**
     * Returns the view to its idle state. The spinner is hidden directly instead of through a
     * post, so this method must be called on the UI thread.
     */
    public final void reset() {
        resetUi();
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBarPlayer);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        showPlayButton();
    }

    /**
     * Clears the title, the seek bar and both time labels through posts. Progress is set to 0
     * before the max is set to 0.
     */
    public final void resetUi() {
        TextView currentMusicView = (TextView) this.findCachedView(ViewIds.txtCurrentMusic);
        if (currentMusicView != null) {
            currentMusicView.post(new Runnable() {
                public final void run() {
                    TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentMusic);
                    view.setText("");
                }
            });
        }

        SeekBar seekBar = (SeekBar) this.findCachedView(ViewIds.seekBar);
        if (seekBar != null) {
            seekBar.post(new Runnable() {
                public final void run() {
                    SeekBar bar = (SeekBar) MusicPlayerView.this.findCachedView(ViewIds.seekBar);
                    if (bar != null) {
                        bar.setProgress(0);
                        bar.setMax(0);
                    }

                }
            });
        }

        TextView currentDurationView = (TextView) this.findCachedView(ViewIds.txtCurrentDuration);
        if (currentDurationView != null) {
            currentDurationView.post(new Runnable() {
                public final void run() {
                    TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentDuration);
                    view.setText(MusicPlayerView.this.getContext().getString(R.string.play_initial_time));
                }
            });
        }

        TextView durationView = (TextView) this.findCachedView(ViewIds.txtDuration);
        if (durationView != null) {
            durationView.post(new Runnable() {
                public final void run() {
                    TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtDuration);
                    view.setText(MusicPlayerView.this.getContext().getString(R.string.play_initial_time));
                }
            });
        }

    }

    /**
     * Posts a title update that applies only when the shown text differs from title. A null title
     * never equals the shown text, so it is always applied, and TextView displays null as empty.
     */
    public final void setCurrentMusicTitle(final String title) {
        TextView currentMusicView = (TextView) this.findCachedView(ViewIds.txtCurrentMusic);
        if (currentMusicView != null) {
            currentMusicView.post(new Runnable() {
                public final void run() {
                    TextView view = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentMusic);
                    CharSequence text = view.getText();
                    if (!Intrinsics.areEqual(text.toString(), title)) {
                        TextView target = (TextView) MusicPlayerView.this.findCachedView(ViewIds.txtCurrentMusic);
                        target.setText(title);
                    }

                }
            });
        }

    }

    /**
     * Every constructor calls initView, so the layout is inflated and the controller is registered
     * as soon as the view exists.
     */
    public MusicPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public MusicPlayerView(Context context) {
        super(context);
        this.initView();
    }
}
