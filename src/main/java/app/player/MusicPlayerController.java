/*
 * Sits between the UI and MusicPlayerService. It binds to the service through
 * MusicServiceConnection as soon as it is constructed, and binds again lazily in play when no
 * service is held yet. It implements PlayerCallback, registers itself on the service on each play,
 * and forwards every callback to a list of PlayerListener objects, which can include the playback
 * notification. A single instance is shared through a WeakReference: Companion.getOrCreate returns
 * the current one while it is still reachable, and builds and binds a new one otherwise. Most
 * player methods do nothing while no service is held.
 */
package app.player;

import android.content.Context;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vn.com.ralvefen.singandrecord.musicplayer.notification.MusicPlayerNotification;
import vn.com.ralvefen.singandrecord.musicplayer.MPAudioData;
import vn.com.ralvefen.singandrecord.musicplayer.MusicPlayerService;

public final class MusicPlayerController implements PlayerCallback {
    /**
     * Set only through setContext, which getOrCreate calls; sendAction throws while this is null.
     */
    public Context mContext;
    /**
     * Null until a bind callback delivers the service; isPlaying, seekTo, pause and unbind do
     * nothing while it is null.
     */
    public MusicPlayerService musicPlayerService;
    /**
     * Owned by the controller; updatePlaylist copies entries into this same list object, which
     * bindService hands to bindPlayer.
     */
    public List<MPAudioData> playlist;
    /**
     * Copy-on-write lets sendAction add the notification while another thread is iterating to
     * dispatch callbacks.
     */
    public CopyOnWriteArrayList<PlayerListener> listeners;
    /**
     * True after the connection's bind callback and false after its unbind callback.
     */
    public boolean isBound;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * controller, which must have one.
     */
    public final Handler handler = new Handler();
    public final MusicServiceConnection musicPlayerServiceConnection;
    /**
     * A null or cleared reference causes getOrCreate to build a new controller.
     */
    public static volatile WeakReference<MusicPlayerController> instance;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    public final boolean isPlaying() {
        MusicPlayerService service = this.musicPlayerService;
        // Reports false while no service is bound.
        return service != null ? service.isPlaying() : false;
    }

    public final MusicPlayerService getService() {
        return this.musicPlayerService;
    }

    public final MPAudioData getCurrentAudio() {
        MusicPlayerService service = this.musicPlayerService;
        return service != null ? service.getCurrentAudio() : (MPAudioData) null;
    }

    public final void seekTo(int percent) {
        MusicPlayerService service = this.musicPlayerService;
        if (service != null) {
            // The percent value is passed through unchanged; while unbound the call does nothing.
            service.seekTo(percent);
        }

    }

    @Override
    public void onPlaylistChanged() {
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onPlaylistChanged();
        }

    }

    @Override
    public void onError(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            // PlayerListener takes a Throwable, so the exception is passed on as one.
            listener.onError((Throwable) exception);
        }

    }

    public final void sendAction(String action) {
        MusicPlayerNotification.Companion notificationCompanion = MusicPlayerNotification.Companion;
        Context context = this.mContext;
        String title = null;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        // The notification is held by reference and can be gone; then the action is silently
        // skipped.
        MusicPlayerNotification notification = (MusicPlayerNotification) notificationCompanion.getInstance(context).get();
        if (notification != null) {
            // Added once, however many plays and pauses follow.
            this.listeners.addIfAbsent(notification);
            MPAudioData currentAudio = this.getCurrentAudio();
            // With no current audio, the title passed is null.
            notification.showNotification(currentAudio != null ? currentAudio.getTitle() : title, action);
        }

    }

    /**
     * Binds with this controller's playlist. On connect it takes the service from the binder (null
     * if the binder is null), marks the controller bound, calls the optional callback, and only
     * then stores the service.
     */
    public final void bindService(final Function1<? super MusicPlayerService, Unit> callback) {
        this.musicPlayerServiceConnection.bindPlayer(this.playlist, null, new Function1() {
            @Override
            public Object invoke(Object binder) {
                this.bind((MusicPlayerService.LocalBinder) binder);
                return Unit.INSTANCE;
            }

            public final void bind(MusicPlayerService.LocalBinder binder) {
                MusicPlayerController controller = MusicPlayerController.this;
                MusicPlayerService service = binder != null ? binder.getService() : null;
                controller.isBound = true;
                Function1<? super MusicPlayerService, Unit> onBound = callback;
                if (onBound != null) {
                    // The callback runs before musicPlayerService is stored, so a callback that
                    // relies on the field must set it itself, as play's callback does.
                    onBound.invoke(service);
                }

                controller.musicPlayerService = service;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object result) {
                this.unbind((Unit) result);
                return Unit.INSTANCE;
            }

            public final void unbind(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Only the flag is cleared; the service reference stays set.
                MusicPlayerController.this.isBound = false;
            }
        });
    }

    /**
     * newAudioList must not be this playlist itself, since clearing first would empty both before
     * addAll.
     */
    public final void updatePlaylist(List<MPAudioData> newAudioList) {
        this.playlist.clear();
        this.playlist.addAll(newAudioList);
    }

    public final void addListener(PlayerListener listener) {
        if (listener != null) {
            // Null is ignored, but duplicates are not: a listener added twice receives each
            // callback twice.
            this.listeners.add(listener);
        }

    }

    public final void play(final MPAudioData mpAudioData) {
        Intrinsics.checkParameterIsNotNull(mpAudioData, "mpAudioData");
        MusicPlayerService service = this.musicPlayerService;
        if (service != null) {
            // The controller registers itself before each play, so status callbacks from the
            // service always reach this controller's listeners.
            service.setListener(this);
            service.play(mpAudioData);
            this.sendAction("MusicPlayer.PLAY");
        } else {
            this.bindService(new Function1() {
                @Override
                public Object invoke(Object player) {
                    this.bind((MusicPlayerService) player);
                    return Unit.INSTANCE;
                }

                public final void bind(MusicPlayerService player) {
                    // The service is stored before play is called again; otherwise play would find
                    // the field still null and start another bind.
                    MusicPlayerController.this.musicPlayerService = player;
                    MusicPlayerController.this.play(mpAudioData);
                }
            });
        }

    }

    public final void playCurrent() {
        // getCurrentAudio is null while unbound, so calling this before binding also produces the
        // error below.
        MPAudioData mpAudioData = this.getCurrentAudio();
        if (mpAudioData != null) {
            this.play(mpAudioData);
        } else {
            Iterator<PlayerListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                PlayerListener listener = iterator.next();
                // Each listener gets its own Exception instance carrying the message
                // "FILE_NOT_FOUND_EXCEPTION".
                listener.onError((Throwable) (new Exception("FILE_NOT_FOUND_EXCEPTION")));
            }

        }

    }

    public final void pause() {
        MusicPlayerService service = this.musicPlayerService;
        if (service != null) {
            MPAudioData mpAudioData = this.getCurrentAudio();
            if (mpAudioData != null) {
                service.pause(mpAudioData);
            }

            // The notification is updated with the pause action even when there is no current
            // audio to pause.
            this.sendAction("MusicPlayer.PAUSE");
        }

    }

    public final void unbind() {
        MusicPlayerService service = this.musicPlayerService;
        if (service != null) {
            service.stop();
            // Stops at once and finalizes 700 ms later on the handler's thread. musicPlayerService
            // is left set, so later calls still reach the stopped service.
            this.handler.postDelayed((Runnable) (new FinalizeTask(service)), 700L);
        }

    }

    /**
     * Each forwarding method calls listeners in registration order, on whatever thread the service
     * calls back on.
     */
    @Override
    public void onStatusChanged(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onStatusChanged(status);
        }

    }

    @Override
    public void onStatusStopped(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onStatusStopped(status);
        }

    }

    @Override
    public void onStatusPaused(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onStatusPaused(status);
        }

    }

    @Override
    public void onStatusPlayed(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onStatusPlayed(status);
        }

    }

    @Override
    public void onStatusCompleted(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onStatusCompleted(status);
        }

    }

    @Override
    public void onStatusResumed(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Iterator<PlayerListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = iterator.next();
            listener.onStatusResumed(status);
        }

    }

    /**
     * The playlist must exist before the bind below, because bindService hands this list to
     * bindPlayer. The bind starts here with no callback, so the service may arrive later.
     */
    public MusicPlayerController(MusicServiceConnection musicPlayerServiceConnection) {
        Intrinsics.checkParameterIsNotNull(musicPlayerServiceConnection, "musicPlayerServiceConnection");
        this.musicPlayerServiceConnection = musicPlayerServiceConnection;
        this.playlist = (List<MPAudioData>) (new ArrayList<MPAudioData>());
        this.listeners = new CopyOnWriteArrayList<>();
        bindService$default(this, null, 1, null);
    }

    public static final WeakReference getInstance() {
        return instance;
    }

    public static final void setBound(MusicPlayerController controller, boolean bound) {
        controller.isBound = bound;
    }

    public static final void setContext(MusicPlayerController controller, Context context) {
        controller.mContext = context;
    }

    public static final void setInstance(WeakReference reference) {
        instance = reference;
    }

    public static final void setPlaylist(MusicPlayerController controller, List list) {
        // Copies the given entries rather than keeping the caller's list.
        controller.updatePlaylist(list);
    }

    public static final void setService(MusicPlayerController controller, MusicPlayerService service) {
        controller.musicPlayerService = service;
    }

    // Default-argument bridge: bit 1 of the mask leaves the callback null.
    public static void bindService$default(MusicPlayerController controller, Function1 callback, int mask, Object marker) {
        controller.bindService((mask & 1) != 0 ? null : callback);
    }

    public static final class Companion {
        /**
         * While the stored controller is still reachable it is returned unchanged, and context,
         * playlist and listener are ignored. For example, a second call with a new listener does
         * not register that listener. Only the WeakReference is stored, so the caller must keep a
         * strong reference to the controller; once it is collected, the next call builds and binds
         * a fresh controller.
         */
        public final WeakReference<MusicPlayerController> getOrCreate(Context context, List<MPAudioData> playlist, PlayerListener listener) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            WeakReference reference = MusicPlayerController.getInstance();
            if (reference == null || reference.get() == null) {
                MusicPlayerController musicCtrl = new MusicPlayerController(new MusicServiceConnection(context));
                MusicPlayerController.setContext(musicCtrl, context);
                // A null playlist becomes an empty list.
                MusicPlayerController.setPlaylist(musicCtrl, playlist == null ? new ArrayList() : playlist);
                musicCtrl.addListener(listener);
                MusicPlayerController.setInstance(new WeakReference(musicCtrl));
                reference = MusicPlayerController.getInstance();
                if (reference == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            return reference;
        }

        // Default-argument bridge: bits 2 and 4 of the mask leave the playlist and listener null.
        public static WeakReference getOrCreate$default(MusicPlayerController.Companion companion, Context context, List playlist, PlayerListener listener, int mask, Object marker) {
            return companion.getOrCreate(context, (mask & 2) != 0 ? null : playlist, (mask & 4) != 0 ? null : listener);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
