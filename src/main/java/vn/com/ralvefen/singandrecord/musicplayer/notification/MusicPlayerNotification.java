/*
 * Keeps one custom player notification with a play/pause button, a cancel button, the song title
 * and the elapsed time, driven by player status callbacks. onStatusChanged records the title and
 * formatted position and calls showNotification. On its first call showNotification builds the
 * RemoteViews and Notification, registers the channel on Android O and later, and starts the
 * player service in the foreground under id 999; later calls only refresh the views and re-post
 * under that id. updateNotificationView picks the button's next action from the action field.
 * clearNotification drops the notification and views so the next show rebuilds them, and
 * Companion.getInstance holds one instance through a weak reference.
 */
package vn.com.ralvefen.singandrecord.musicplayer.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.player.MusicPlayerController;
import app.player.PlayerListener;
import app.player.PlayerStatus;
import app.player.TimeFormatter;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.musicplayer.MPAudioData;
import vn.com.ralvefen.singandrecord.ui.MainActivity;

public final class MusicPlayerNotification implements PlayerListener {
    /**
     * Used for PendingIntents, resources and the notification manager; getInstance passes the
     * context it receives when it creates an instance.
     */
    public final Context context;

    /**
     * Elapsed-time text shown in the notification; starts as "00:00".
     */
    public String currentTime;
    /**
     * Current player action; "MusicPlayer.PLAY" means playing, so the button offers pause.
     */
    public String action;
    public String songTitle;
    /**
     * Built together with remoteViews on the first showNotification; clearNotification resets both
     * to null.
     */
    public Notification notification;
    public RemoteViews remoteViews;

    /**
     * Created from context on first access and reused after that.
     */
    public final Lazy notificationManagerCompatDelegate = LazyKt.lazy(new Function0<NotificationManagerCompat>() {
        @Override
        public final NotificationManagerCompat invoke() {
            return NotificationManagerCompat.from(MusicPlayerNotification.this.context);
        }
    });

    public final NotificationManagerCompat getNotificationManagerCompat() {
        Lazy delegate = notificationManagerCompatDelegate;
        KProperty property = $$delegatedProperties[0];
        return (NotificationManagerCompat) delegate.getValue();
    }

    /**
     * Resolved on first access by calling get() on what getOrCreate returns; onStatusChanged
     * checks the result for null before use.
     */
    public final Lazy musicPlayerControllerDelegate = LazyKt.lazy(new Function0<MusicPlayerController>() {
        @Override
        public final MusicPlayerController invoke() {
            // mask 6: the second and third arguments take their default values
            return (MusicPlayerController) MusicPlayerController.Companion.getOrCreate$default(
                    MusicPlayerController.Companion, MusicPlayerNotification.this.context, null, null, 6, null).get();
        }
    });

    public final MusicPlayerController getMusicPlayerController() {
        Lazy delegate = musicPlayerControllerDelegate;
        KProperty property = $$delegatedProperties[1];
        return (MusicPlayerController) delegate.getValue();
    }

    /**
     * Each action needs its own requestCode: PendingIntents that differ only in extras count as
     * the same, and FLAG_UPDATE_CURRENT would overwrite the earlier extra. The codes used are 0
     * for PLAY, 1 for PAUSE and 2 for CANCEL.
     */
    public final PendingIntent createActionIntent(String action,int requestCode){
        Intent intent = new Intent(context.getApplicationContext(), MusicPlayerBroadcastReceiver.class);
        // The action travels to MusicPlayerBroadcastReceiver under the extra key
        // "MusicPlayer.ACTION".
        intent.putExtra("MusicPlayer.ACTION", action);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getBroadca\u2026tent.FLAG_UPDATE_CURRENT)");
        return pendingIntent;
    }

    /**
     * "MusicPlayer.PLAY" maps to next action "MusicPlayer.PAUSE" with code 1; any other value,
     * "MusicPlayer.PAUSE" included, maps to "MusicPlayer.PLAY" with code 0.
     */
    public final void updateNotificationView(){
        // -1340806436 and 1384364846 are the hash codes of "MusicPlayer.PLAY" and "MusicPlayer.PAUSE"
        String currentAction = action;
        // The hash check only narrows the case; equals still decides, so another string with the
        // same hash falls to the PLAY branch.
        int hashCode = currentAction.hashCode();
        int requestCode;
        String nextAction;
        if (hashCode != -1340806436) {
            nextAction = "MusicPlayer.PLAY";
            requestCode = 0;
        } else if (currentAction.equals("MusicPlayer.PLAY")) {
            nextAction = "MusicPlayer.PAUSE";
            requestCode = 1;
        } else {
            nextAction = "MusicPlayer.PLAY";
            requestCode = 0;
        }

        RemoteViews remoteViews = this.remoteViews;
        // Does nothing before the first showNotification or after clearNotification, while
        // remoteViews is null.
        if(remoteViews != null) {
            remoteViews.setOnClickPendingIntent(R.id.btnPlayPause, createActionIntent(nextAction, requestCode));
            remoteViews.setTextViewText(R.id.txtCurrentMusic, songTitle);
            remoteViews.setTextViewText(R.id.txtCurrentTime, currentTime);
            hashCode = nextAction.hashCode();
            // The icon shows the action the button will send: a pause icon while playing, a play
            // icon otherwise.
            if (hashCode != -1340806436) {
                if (hashCode == 1384364846 && nextAction.equals("MusicPlayer.PAUSE")) {
                    remoteViews.setImageViewResource(R.id.btnPlayPause, R.drawable.ic_pause);
                }
            } else if (nextAction.equals("MusicPlayer.PLAY")) {
                remoteViews.setImageViewResource(R.id.btnPlayPause, R.drawable.ic_play);
            }
        }

    }

    /**
     * Does nothing below Lollipop. title and action are stored before updateNotificationView reads
     * them, so the views show this call's values.
     */
    public final void showNotification(String title,String action){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(notification == null){
                Intent notificationIntent;

                notificationIntent = new Intent(context, MainActivity.class);
                // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a
                // new copy.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_player);
                // The cancel intent is set once here, while the play/pause intent is replaced on
                // every update.
                remoteViews.setOnClickPendingIntent(R.id.btnCancel, createActionIntent("MusicPlayer.CANCEL",2));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"Sing.NOTIFICATION_CHANNEL");
                builder.setSmallIcon(R.drawable.ic_notification_default);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_notification_default));
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setContent(remoteViews);
                // FLAG_CANCEL_CURRENT replaces any earlier content PendingIntent with request code
                // 0 for this activity intent.
                builder.setContentIntent(PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_CANCEL_CURRENT));
                // Not auto-cancelled, so tapping the notification does not dismiss it.
                builder.setAutoCancel(false);
                notification = builder.build();

                // Channels exist only on Android O and later; the builder above already names this
                // channel id, and IMPORTANCE_LOW posts without sound.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel =
                            new NotificationChannel("Sing.NOTIFICATION_CHANNEL",
                                    "Sing.NOTIFICATION_CHANNEL", NotificationManager.IMPORTANCE_LOW);
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                if(notification != null){
                    MusicPlayerController controller = (MusicPlayerController) MusicPlayerController.Companion.getOrCreate$default(
                            MusicPlayerController.Companion, context, null, null, 6, null).get();
                    if(controller != null) {
                        Service service = controller.getService();
                        if (service != null) {
                            // Binds the notification to the controller's service under id 999, and
                            // the notify call below reuses 999 so it updates this same
                            // notification. When the controller or its service is null, the
                            // notification is only posted, not made foreground.
                            service.startForeground(999, notification);
                        }
                    }
                }
            }

            this.songTitle = title;
            this.action = action;

            updateNotificationView();

            Notification not = notification;
            if(not != null){
                getNotificationManagerCompat().notify(999, not);
            }
        }
    }

    /**
     * cancel(999) followed by cancelAll also removes any other notification this app has posted;
     * nulling both fields makes the next showNotification build everything again.
     */
    public final void clearNotification(){
        try {
            getNotificationManagerCompat().cancel(999);
            getNotificationManagerCompat().cancelAll();
            notification = null;
            remoteViews = null;
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Apart from onStatusResumed and onStatusChanged, callbacks only check their argument for null
     * and leave the notification as it is.
     */
    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    }

    @Override
    public void onStatusPlayed(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
    }

    @Override
    public void onStatusCompleted(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
    }

    @Override
    public void onPlaylistChanged() {
    }

    @Override
    public void onStatusStopped(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
    }

    @Override
    public void onStatusPaused(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
    }

    @Override
    public void onStatusResumed(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // Removes the notification when playback resumes; the next onStatusChanged rebuilds it.
        clearNotification();
    }

    @Override
    public void onStatusChanged(PlayerStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");

        MPAudioData data = status.getAudioData();
        // The title becomes null when the status carries no audio data.
        songTitle = data != null ? data.getTitle() : null;
        currentTime = TimeFormatter.formatDuration(status.getPosition());

        // Compares whole seconds, so the last partial second counts as finished: 4999 ms of 5000
        // ms gives 4 < 5 and can show PLAY, while 5200 ms of 5900 ms gives 5 < 5, false, and
        // always shows PAUSE.
        if (status.getPosition() / 1000 < status.getDuration() / 1000) {
            // Before the end too, a controller that is not playing falls through to PAUSE.
            if (getMusicPlayerController() != null) {
                if (getMusicPlayerController().isPlaying()) {
                    showNotification(songTitle, "MusicPlayer.PLAY");
                    return;
                }
            }
        }
        showNotification(songTitle, "MusicPlayer.PAUSE");
    }

    public MusicPlayerNotification(Context context){
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        String currentTime = "00:00";
        this.currentTime = currentTime;
        action = "MusicPlayer.PLAY";
    }

    public static final class Companion {
        /**
         * Creates an instance when no reference was stored or its object has been collected.
         */
        public final WeakReference<MusicPlayerNotification> getInstance(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            WeakReference reference = MusicPlayerNotification.instance;
            if (reference == null || reference.get() == null) {
                MusicPlayerNotification.instance = new WeakReference(new MusicPlayerNotification(context));
            }
            reference = MusicPlayerNotification.instance;
            if (reference == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Callers receive the reference, not the object, and call get() themselves.
            return (WeakReference) reference;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * volatile so every thread reads the latest stored reference.
     */
    public static volatile WeakReference<MusicPlayerNotification> instance;

    /**
     * Kotlin property references for the two lazy delegates: index 0 belongs to the notification
     * manager and index 1 to the player controller, matching their getters.
     */
    public static final KProperty[] $$delegatedProperties;

    public static final Companion Companion;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl notificationManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicPlayerNotification.class), "mNotificationManagerCompat", "getMNotificationManagerCompat()Landroidx/core/app/NotificationManagerCompat;");
        Reflection.property1(notificationManagerProperty);
        properties[0] = notificationManagerProperty;
        PropertyReference1Impl musicPlayerManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicPlayerNotification.class), "mMusicPlayerManager", "getMMusicPlayerManager()Lvn/com/ralvefen/singandrecord/musicplayer/MusicPlayerManager;");
        Reflection.property1(musicPlayerManagerProperty);
        properties[1] = musicPlayerManagerProperty;
        $$delegatedProperties = properties;
        // Companion is created last in the static initializer, after the property table.
        Companion = new Companion((DefaultConstructorMarker) null);
    }
}
