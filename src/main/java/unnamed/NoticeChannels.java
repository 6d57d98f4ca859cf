/*
 * Creates the app's notification channels and the tap intent that opens the app on a link. Channel
 * ids are built from the kind list, names come from string resources at the same index, and the
 * last channel is quieter than the others.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.melbetra.belay.mobile.MainActivity;
import com.melbetra.belay.mobile.R;

import java.util.Arrays;
import java.util.List;

public final class NoticeChannels {
    /** The notice kinds with a channel "attention_<kind>" each; the last is the attention service's own. */
    public static final List<String> CHANNELS = Arrays.asList("waiting", "update", "listening");
    public static final String SERVICE_CHANNEL = "attention_listening";
    /**
     * Must stay index-aligned with CHANNELS: NAMES[i] names the channel for CHANNELS.get(i).
     */
    private static final int[] NAMES = {R.string.channel_waiting, R.string.channel_update, R.string.listening};

    public static void ensureChannels(Context context) {
        // Channels exist only from API 26; earlier versions post notices without them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (int i = 0; i < NAMES.length; i++) {
            // The last one, the listening channel, gets low importance, which plays no sound; the
            // others get the default.
            int importance = i == NAMES.length - 1 ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
            // Calling this again is allowed; an existing channel takes the new name but keeps the
            // importance it has.
            manager.createNotificationChannel(new NotificationChannel(Strings.concat("attention_", CHANNELS.get(i)), context.getString(NAMES[i]), importance));
        }
    }

    /** Opens MainActivity on the link. */
    public static PendingIntent contentIntent(int requestCode, Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity.class);
        // The link is part of the intent's data, which counts in matching, so each link gets its
        // own PendingIntent; FLAG_UPDATE_CURRENT refreshes a matching one, and FLAG_IMMUTABLE is
        // required from API 31.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
