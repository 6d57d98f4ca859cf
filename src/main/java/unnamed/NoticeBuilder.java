/*
 * Collects a notification's title, texts, category, tap intent and optional big-text style in
 * public fields, then builds a platform notification from them, taking the icon and flags from a
 * template Notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NoticeBuilder {
    public final Context context;
    public final String channelId;
    /** Carries the icon and flags into the built notification. */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence subText;
    public CharSequence text;
    public String category;
    public PendingIntent contentIntent;
    public TextStyle style;

    public NoticeBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
    }

    public Notification build() {
        // The channel id is used only from API 26; older builders take no channel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // A zero icon from the template makes the system reject the notice when it is posted.
        builder.setSmallIcon(notification.icon).setContentTitle(title).setSubText(subText).setContentText(text)
                .setCategory(category).setContentIntent(contentIntent);
        if (style != null) {
            // When a style is set its bigText shows in the expanded notice, while text stays the
            // collapsed line.
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        // Flags are OR-ed onto those the builder set, so template flags such as ongoing are added
        // and never cleared.
        built.flags |= notification.flags;
        return built;
    }

    /** Caps a text at 5120 characters, the most a notice keeps. */
    public static CharSequence limitLength(CharSequence text) {
        // E.g. a 6000-character text comes back as its first 5120; null and shorter texts return
        // as given.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
