/*
 * Posts and cancels system notifications keyed by a caller string used as the tag, with the id
 * fixed at 0.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts notices under their key as the tag, so a notice with the same key replaces the last one. */
public final class NoticeManager {
    public final NotificationManager manager;

    public NoticeManager(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void post(String key, Notification notification) {
        // With the id always 0, the key alone decides which notice is replaced.
        manager.notify(key, 0, notification);
    }

    public void cancel(String key) {
        manager.cancel(key, 0);
    }
}
