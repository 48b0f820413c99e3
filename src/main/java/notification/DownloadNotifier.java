/*
 * A double-checked lazy singleton posts every notification on one "download" channel, created the
 * first time a manager is fetched. updateNotification and its two aliases turn a Progress into a
 * progress notification, or remove it once the download has finished. notifyError and the remove
 * methods work by id and use the application context. The id must match idOf's result for the same
 * download, or the wrong notification is replaced or left in place.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.model.Progress;
import com.sy277.app.core.data.model.game.GameExtraVo;

/**
 * The status-bar notification of a running download. A download's notification id is its game
 * id: the GameExtraVo in the progress' extra1, or else its numeric tag.
 */
public final class DownloadNotifier {
    private static final String CHANNEL_ID = "download";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile DownloadNotifier instance;

    private DownloadNotifier() {
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * On Android 8 and later, notifications need a channel; it is created only when missing. Low
     * importance makes the channel silent.
     */
    private NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    /**
     * Shows or refreshes the progress bar of the download; a finished download's notification is
     * removed.
     */
    public void updateNotification(Context context, Progress progress) {
        // A null context or progress is ignored without any notice.
        if (context == null || progress == null) return;
        int id = idOf(progress);
        NotificationManager manager = manager(context);
        if (manager == null) return;
        // A finished download just has its notification removed; no completion notice is posted.
        if (progress.status == Progress.FINISH) {
            manager.cancel(id);
            return;
        }
        String title = null;
        // The game name is the title when extra1 holds a GameExtraVo; an empty or missing name
        // falls back to the app name.
        if (progress.extra1 instanceof GameExtraVo) {
            title = ((GameExtraVo) progress.extra1).getGamename();
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }
        // The fraction runs from 0 to 1 and is truncated, so 0.457 shows as 45%.
        int percent = (int) (progress.fraction * 100);
        // setOnlyAlertOnce stops each refresh of the same id from alerting again, and the
        // notification is ongoing only while LOADING, so a paused or failed download's
        // notification can be swiped away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress.status == Progress.LOADING);
        manager.notify(id, builder.build());
    }

    public void updateProgress(Context context, Progress progress) {
        updateNotification(context, progress);
    }

    public void showProgress(Context context, Progress progress) {
        updateNotification(context, progress);
    }

    /**
     * Takes the application context, so it can be called where no context is at hand.
     */
    public void removeNotification(int id) {
        NotificationManager manager = manager(Utils.getApp());
        if (manager != null) manager.cancel(id);
    }

    /**
     * A null id is ignored.
     */
    public void cancel(Integer id) {
        if (id != null) removeNotification(id);
    }

    /**
     * Replaces the download's progress with a failure notice.
     */
    public void notifyError(int id) {
        // Posting under the download's id replaces its progress notification; auto-cancel removes
        // it when tapped.
        Context context = Utils.getApp();
        NotificationManager manager = manager(context);
        if (manager == null) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.string_download_game_fail))
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    /**
     * With a GameExtraVo the game id is used. Otherwise a numeric tag such as "1024" becomes 1024.
     * A non-numeric tag falls back to its hash code, and a null tag, which also makes parseInt
     * throw, gives 0.
     */
    private static int idOf(Progress progress) {
        if (progress.extra1 instanceof GameExtraVo) {
            return ((GameExtraVo) progress.extra1).getGameid();
        }
        try {
            return Integer.parseInt(progress.tag);
        } catch (NumberFormatException e) {
            return progress.tag == null ? 0 : progress.tag.hashCode();
        }
    }
}
