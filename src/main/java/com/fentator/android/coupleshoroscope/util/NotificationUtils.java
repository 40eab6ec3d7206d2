package com.fentator.android.coupleshoroscope.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.fentator.android.coupleshoroscope.MainActivity;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.model.Connection;

public class NotificationUtils {

    private static final String TAG = "NotificationUtils";

    /**
     * Posting again under the same id updates the existing notification instead of adding another.
     */
    private static final int MAIN_ID = 11224;
    private static final int FB_ID = 11225;

    public static void showNotification(Context context, String title, String message) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_stat_default)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentText(message);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Intents match ignoring flags, so this and the Connection method's intent share one
        // PendingIntent under request code 0; FLAG_UPDATE_CURRENT reuses it and replaces its
        // extras.
        PendingIntent resultPendingIntent = PendingIntent
                .getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        notificationManager.notify(MAIN_ID, builder.build());
    }

    public static void showNotification(Context context, Connection connection) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Collapsed and expanded text both come from this theme-and-text string.
        String message = connection.theme + ": " + connection.text;

        Drawable heart = context.getResources().getDrawable(R.drawable.level_heart);
        // score must be a decimal string or Integer.valueOf throws; the level picks which child
        // drawable getCurrent returns.
        heart.setLevel(Integer.valueOf(connection.score));
        // The selected child must be a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap preBitmap = ((BitmapDrawable) heart.getCurrent()).getBitmap();
        // Shrinks to two thirds without filtering, truncating fractions: 100x100 becomes 66x66.
        Bitmap bitmap = Bitmap.createScaledBitmap(preBitmap, (int) (preBitmap.getWidth() / 1.5f),
                (int) (preBitmap.getHeight() / 1.5f), false);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_stat_default)
                        .setLargeIcon(bitmap)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setContentTitle(context.getString(R.string.horoscope_for, connection.dateForTitle))
                        .setAutoCancel(true)
                        .setContentText(message);
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        // Wrapping the builder in BigTextStyle lets the expanded view show the whole message;
        // build() returns the styled notification.
        Notification notification = new NotificationCompat.BigTextStyle(builder)
                .bigText(message)
                .build();

        notificationManager.notify(MAIN_ID, notification);
    }

    public static void showFbNotification(Context context, String id) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_stat_default)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setContentTitle(context.getString(R.string.new_message))
                        .setAutoCancel(true)
                        .setContentText("");
        Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://photo/" + id));
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        // FB_ID keeps this separate from MAIN_ID notifications, so neither replaces the other.
        notificationManager.notify(FB_ID, builder.build());
    }
}
