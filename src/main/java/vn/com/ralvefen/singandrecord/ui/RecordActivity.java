/*
 * Drives one video's sing-and-record screen around a single SongRecordBinding: onCreate injects
 * dependencies, turns the intent extra into a FavoriteVideo and wires each button to a toggle
 * method. Each toggle keeps a boolean or a non-null field as its state, and its stop method undoes
 * it; onDestroy calls those stop methods for whatever still runs. Related videos load page by page
 * through RelatedVideoConnector on coroutines of this activity's own IO scope, with isLoading and
 * isEndReached gating the scroll listener. Recording uses the shared AudioRecorder and AudioPlayer
 * singletons, while the loopback gets a fresh AudioLoopback on its own thread.
 */
package vn.com.ralvefen.singandrecord.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.SongRecordBinding;
import app.favorite.viewmodel.FavoriteVideoViewModel;
import app.media.util.AudioLoopback;
import app.media.util.AudioPlayer;
import app.media.util.AudioRecorder;
import app.media.util.RelatedVideoConnector;
import app.media.util.ThemePreferences;
import app.player.TimeFormatter;
import app.ui.adapter.VideoListAdapter;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.SARApplication;
import vn.com.ralvefen.singandrecord.dto.VideoItem;
import vn.com.ralvefen.singandrecord.model.FavoriteVideo;
import vn.com.ralvefen.singandrecord.ui.customview.WaveformView;

/**
 * Sing-and-record screen of one video, opened with a VideoItem or a FavoriteVideo under
 * "VIDEO_TITLE": favourite and share, record and play back the voice, live loopback with its
 * waveform, and the related videos.
 */
public final class RecordActivity extends AppCompatActivity implements CoroutineScope {

    /**
     * Distinct request codes let EasyPermissions rerun the right annotated method: 121 reruns
     * toggleRecording and 122 reruns toggleLoopback.
     */
    public static final int RC_RECORD = 121;
    public static final int RC_KARAOKE = 122;
    /**
     * Recording asks for both entries, while the loopback asks for index 0 alone, so RECORD_AUDIO
     * must stay first.
     */
    public static final String[] RECORD_PERMISSIONS = {"android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public SongRecordBinding binding;
    /**
     * This field and the next are set by injectRecordActivity in onCreate, so both are null before
     * it runs.
     */
    public FavoriteVideoRepository favoriteVideoRepository;
    public ThemePreferences sharePreferenceHelper;
    /**
     * Job of this coroutine scope; cancelled in onDestroy.
     */
    public CompletableJob job = JobKt.Job((Job) null);
    /**
     * Built through the factory in onCreate, with this activity passed in as the view model's
     * scope.
     */
    public FavoriteVideoViewModel viewModel;
    /**
     * This is always a FavoriteVideo, even when the screen is opened with a VideoItem, so
     * favourite, share, the title and the related search all read one type.
     */
    public FavoriteVideo video;
    /**
     * Set from the database lookup in onCreate, then flipped locally by toggleFavorite without
     * reading the database again.
     */
    public boolean isFavorite;
    public VideoListAdapter videoAdapter;
    public RelatedVideoConnector relatedVideoConnector;
    /**
     * True from a loadVideos call until its rows are posted back; it keeps the scroll listener
     * from starting a second fetch.
     */
    public boolean isLoading;
    /**
     * Set once a next page comes back empty and never cleared, so paging stops for the life of
     * this screen.
     */
    public boolean isEndReached;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isRecording;
    /**
     * An elapsedRealtime reading, so the timer ignores wall-clock changes.
     */
    public long recordStartTime;
    /**
     * The last recording made on this screen, the one playButton plays.
     */
    public String recordPath;
    /**
     * Tracks the play button's state; the player's end listener clears it through stopPlaying.
     */
    public boolean isPlaying;
    /**
     * Non-null while the loopback runs.
     */
    public AudioLoopback audioLoopback;

    /**
     * Shows the milliseconds elapsed since recordStartTime and re-posts itself every second until
     * stopRecording removes it; the int cast holds up to about 24.8 days.
     */
    public final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            binding.timerText.setText(TimeFormatter.formatDuration((int) (SystemClock.elapsedRealtime() - recordStartTime)));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because sharePreferenceHelper is read a few lines below and
        // favoriteVideoRepository is read in the factory.
        SARApplication.Companion.getComponent().injectRecordActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);
        // Search and related videos raise the count before opening; every third opening shows
        // the interstitial first.
        if (sharePreferenceHelper.getNumberItemClicked() % 3 == 0) {
            // A count of 3 or 6 opens the ad and 4 or 5 does not; a count of 0 also passes the
            // test.
            startActivity(new Intent(this, AdActivity.class));
        }

        setSupportActionBar(binding.toolbar);
        // The toolbar keeps only its up arrow, and the title goes to titleText instead; the arrow
        // arrives in onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Serializable extra = getIntent().getSerializableExtra("VIDEO_TITLE");
        // A VideoItem is copied field by field into a new FavoriteVideo; any other extra is cast
        // as it is.
        if (extra instanceof VideoItem) {
            VideoItem item = (VideoItem) extra;
            video = new FavoriteVideo(item.getId(), item.getTitle(), item.getDescription(), item.getPublishedAt(), item.getThumbnailURL());
        } else {
            video = (FavoriteVideo) extra;
        }
        binding.titleText.setText(video.getTitle());

        // This factory runs only when no retained FavoriteVideoViewModel exists for this activity.
        // After a recreation the stored view model is returned, and this factory's arguments go
        // unused.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new FavoriteVideoViewModel(favoriteVideoRepository, RecordActivity.this);
            }
        };
        viewModel = ViewModelProviders.of(this, factory).get(FavoriteVideoViewModel.class);
        // The lookup runs on the IO scope; this thread waits for its answer.
        isFavorite = viewModel.isIdOfFavoriteVideoExist(video.getId());
        showFavorite();

        binding.favoriteButton.setOnClickListener(view -> toggleFavorite());
        binding.shareButton.setOnClickListener(view -> shareVideo());
        binding.recordButton.setOnClickListener(view -> toggleRecording());
        binding.playButton.setOnClickListener(view -> togglePlaying());
        binding.karaokeButton.setOnClickListener(view -> toggleLoopback());

        // The view is set to draw a mono waveform at 11025 samples per second; the loopback frames
        // in toggleLoopback are the only samples it is given here.
        WaveformView waveformView = binding.waveformView;
        waveformView.setMode(WaveformView.WAVEFORM);
        waveformView.setChannels(1);
        waveformView.setSampleRate(11025);

        // Starts the first related-videos load, so it must run after video is set.
        setupVideoList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's up arrow is handled here; any other item goes to the default
        // handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Each running feature is stopped here, which releases the shared recorder and player and
        // ends the loopback before the views go away.
        if (isRecording) {
            stopRecording();
        }
        if (isPlaying) {
            stopPlaying();
        }
        if (audioLoopback != null) {
            stopLoopback();
        }
        // A recreated screen (a theme change) gets the retained view model, whose scope is this
        // screen: its job must go on.
        if (!isChangingConfigurations()) {
            job.cancel(null);
        }
        super.onDestroy();
    }

    /**
     * Same dispatcher as FavoriteFragment's scope; every coroutine is a child of job.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO().plus(job);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once all are granted, EasyPermissions runs the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Writes through the view model first, then flips the flag and the icon without checking any
     * result.
     */
    public final void toggleFavorite() {
        if (isFavorite) {
            viewModel.deleteFavoriteVideoById(video.getId());
        } else {
            viewModel.insertFavoriteVideo(video);
        }
        isFavorite = !isFavorite;
        showFavorite();
    }

    /**
     * Reads only isFavorite, so callers must update the flag before calling it.
     */
    public final void showFavorite() {
        binding.favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_off);
    }

    /**
     * Shares the title as the subject and the video's watch link as the text; the chooser lets the
     * user pick the receiving app.
     */
    public final void shareVideo() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, video.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + video.getId());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_this_video_link)));
    }

    public final void setupVideoList() {
        videoAdapter = new VideoListAdapter();
        videoAdapter.setOnItemClickListener(item -> {
            // Counted as a search result tap is.
            sharePreferenceHelper.setNumberItemClicked(sharePreferenceHelper.getNumberItemClicked() + 1);
            // Tapping a related row opens another RecordActivity on top of this one with that
            // VideoItem.
            Intent intent = new Intent(this, RecordActivity.class);
            intent.putExtra("VIDEO_TITLE", item);
            startActivity(intent);
            // The listener is a Kotlin function value, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView videoList = binding.videoList;
        videoList.setLayoutManager(layoutManager);
        videoList.setAdapter(videoAdapter);
        // Row changes do not resize the list itself, which setHasFixedSize lets RecyclerView rely
        // on.
        videoList.setHasFixedSize(true);
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Next page when the last visible row is within 5 of the end, as search pages.
                if (!isLoading && !isEndReached && layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 5) {
                    // With 30 rows and row 25 last visible, 30 <= 30 starts the next page; with
                    // row 24 last visible, 30 <= 29 fails and the list waits.
                    loadVideos(true);
                }
            }
        });
        // Created before loadVideos, which uses it for both the first page and later pages.
        relatedVideoConnector = new RelatedVideoConnector(this);
        loadVideos(false);
    }

    /**
     * Fetches the first page of related videos under the loading view, or the next page under a
     * loading row, on the IO scope; the rows are added on the UI thread.
     */
    public final void loadVideos(final boolean nextPage) {
        // Set on the UI thread before launching, so scroll events during the fetch start nothing.
        isLoading = true;
        if (nextPage) {
            videoAdapter.addLoadingItem();
        } else {
            binding.loadingInclude.container.setVisibility(View.VISIBLE);
        }
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // Runs on this scope's IO dispatcher: the first page searches by the video id, and
            // later pages follow the connector's own paging state.
            final ArrayList<VideoItem> items = nextPage ? relatedVideoConnector.loadNextPage() : relatedVideoConnector.search(video.getId());
            // Adapter and view changes must happen on the main thread, so the results are posted
            // back; isLoading is cleared there so the next scroll can fetch.
            runOnUiThread(() -> {
                isLoading = false;
                if (nextPage) {
                    videoAdapter.removeLoadingItem();
                    // An empty next page marks the end and shows the toast once; addItems still
                    // runs, with the empty list.
                    if (items.isEmpty()) {
                        isEndReached = true;
                        Toast.makeText(this, "End of result", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    binding.loadingInclude.container.setVisibility(View.GONE);
                }
                videoAdapter.addItems(items);
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Asks for the permissions first; run again by EasyPermissions once they are granted.
     */
    @AfterPermissionGranted(RC_RECORD)
    public final void toggleRecording() {
        // While recording, a tap only stops it; permissions are checked only when starting.
        if (isRecording) {
            stopRecording();
            return;
        }
        // Without both permissions the request is made and the method returns; a grant later
        // reruns it through RC_RECORD.
        if (!EasyPermissions.hasPermissions(this, RECORD_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "Please allow Record Audio and Write External Storage permission.", RC_RECORD, RECORD_PERMISSIONS);
            return;
        }
        // The external folder the Recorded tab lists.
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, the usual case after the first
        // recording, and that result is not used.
        folder.mkdirs();
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Separator characters in the title become underscores, so the name stays one file: "A/B"
        // gives "A_B_", then the timestamp and ".3gp".
        recordPath = new File(folder, video.getTitle().replace(File.separatorChar, '_') + "_" + dateTime + ".3gp").getAbsolutePath();
        AudioRecorder.INSTANCE.setOutputPath(recordPath);
        // When start() fails, the flag, timer and icon stay unchanged and the screen remains not
        // recording.
        if (!AudioRecorder.INSTANCE.start()) {
            return;
        }
        isRecording = true;
        // The start time is taken before the first tick is posted, so the timer starts at zero.
        recordStartTime = SystemClock.elapsedRealtime();
        handler.post(timerTick);
        binding.recordButton.setImageResource(R.drawable.ic_recording);
    }

    public final void stopRecording() {
        AudioRecorder.INSTANCE.stop();
        isRecording = false;
        handler.removeCallbacks(timerTick);
        binding.recordButton.setImageResource(R.drawable.ic_record);
    }

    public final void togglePlaying() {
        if (isPlaying) {
            stopPlaying();
            return;
        }
        // The flag and the pause icon are set before play(), so an end reported at once through
        // the listener is undone by stopPlaying.
        isPlaying = true;
        binding.playButton.setImageResource(R.drawable.ic_pause);
        // Without a recording yet the player reports the end at once.
        AudioPlayer.INSTANCE.setSource(recordPath);
        // The singleton player keeps one listener, so setting it here replaces any earlier one;
        // the reported end calls stopPlaying to reset the icon.
        AudioPlayer.INSTANCE.setListener(() -> stopPlaying());
        AudioPlayer.INSTANCE.play();
    }

    public final void stopPlaying() {
        AudioPlayer.INSTANCE.stop();
        isPlaying = false;
        binding.playButton.setImageResource(R.drawable.ic_play);
    }

    @AfterPermissionGranted(RC_KARAOKE)
    public final void toggleLoopback() {
        // A non-null audioLoopback means the loopback is running, so a tap stops it.
        if (audioLoopback != null) {
            stopLoopback();
            return;
        }
        // A grant later reruns this method through RC_KARAOKE.
        if (!EasyPermissions.hasPermissions(this, RECORD_PERMISSIONS[0])) {
            EasyPermissions.requestPermissions(this, "Please allow Record Audio permission.", RC_KARAOKE, RECORD_PERMISSIONS[0]);
            return;
        }
        // A new AudioLoopback is made for each start; stopLoopback drops it, so the next tap
        // builds a fresh one.
        audioLoopback = new AudioLoopback();
        audioLoopback.setListener(data -> {
            // The loopback reuses its buffer for the next frame, so the view gets a copy.
            final short[] frame = data.clone();
            // runOnUiThread moves the view update onto the main thread.
            runOnUiThread(() -> binding.waveformView.setSamples(frame));
        });
        // start() loops until stop(), so it gets a thread of its own.
        new Thread(audioLoopback::start).start();
        binding.karaokeButton.setImageResource(R.drawable.ic_karaoke_on);
    }

    public final void stopLoopback() {
        // Callers check audioLoopback first; calling this with no loopback running throws a
        // NullPointerException.
        audioLoopback.stop();
        // Clearing the field is what marks the loopback as stopped for toggleLoopback and
        // onDestroy.
        audioLoopback = null;
        binding.karaokeButton.setImageResource(R.drawable.ic_karaoke);
    }
}
