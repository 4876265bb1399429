/*
 * Builds and posts system notifications for incoming push messages. One overload shows a plain
 * notification with a fixed title and the given text; the other reads a data map for title,
 * message, icon, banner and a link to open, downloading images over HTTP through getBannerImage.
 * Both post under notification id 0, so each new notification replaces the one shown before.
 * Tapping opens either the given link or LauncherActivity.
 */
package com.solvavel.common_english_mistakes.firebaseMessaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solvavel.common_english_mistakes.LauncherActivity;
import com.solvavel.common_english_mistakes.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class NotificationUtils {

    private final Context context;

    public NotificationUtils(Context context) {
        this.context=context;
    }

    //method to send notification
    public void sendNotification(String message) {


        //Intent is used to open the main activity if the notification is clicked.
        Intent intent = new Intent(context, LauncherActivity.class);
        // CLEAR_TOP brings an existing LauncherActivity forward and removes activities above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("FCM Message")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 replaces any notification already posted by either overload.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Image downloads run on the calling thread before anything is shown; when called from
     * onMessageReceived that is the messaging service's background thread.
     */
    public void sendNotification(Map<String, String> stringStringMap) {

        Bitmap BannerImage = null;
        // "banner_image_url" wins over "banner_image" when both are present; if neither is set or
        // the download fails, the banner stays null and no picture style is applied.
        if(stringStringMap.get("banner_image_url")!=null)
            BannerImage = getBannerImage(stringStringMap.get("banner_image_url")); // online image
        else if (stringStringMap.get("banner_image")!=null)
            BannerImage = getBannerImage(stringStringMap.get("banner_image")); // online image

        Bitmap iconImage = null;
        // With an "icon_url" the large icon is downloaded, and a failed download leaves it null;
        // without one the launcher icon is used.
        if(stringStringMap.get("icon_url")!=null)
            iconImage = getBannerImage(stringStringMap.get("icon_url"));
        else
            iconImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        String title = stringStringMap.get("title");
        System.out.println("get TITLE : "+title);
        // A missing or empty title falls back to the app name; the ticker below still uses the raw
        // map value.
        if(title == null || title.equals("") ) {
            title = context.getResources().getString(R.string.app_name);
        }



        Intent intent = null;

        // Three click targets: a Play Store details link becomes a market link, any other
        // non-empty "open_url" opens as given, and a missing or empty one opens LauncherActivity.
        if(stringStringMap.get("open_url") != null && stringStringMap.get("open_url").length() > 0){

            if (stringStringMap.get("open_url").contains("https://play.google.com/store/apps/details?id=com.")) {
                String app_url = stringStringMap.get("open_url");
                String array[] = app_url.split("https://play.google.com/store/apps/");
                try {
                    System.out.println("Parts..................." + array[1]);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + array[1]));
                    // With no store app to open the market link, the web link is used instead.
                    if (intent.resolveActivity(context.getPackageManager()) == null) {
                        throw new ActivityNotFoundException();
                    }
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringStringMap.get("open_url")));
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringStringMap.get("open_url")));
            }
        }else{
            System.out.println("else open url app....." + stringStringMap.get("open_url"));

            intent = new Intent(context, LauncherActivity.class);
        }



        // Applied to whichever intent was chosen, including the link-viewing ones.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.BigTextStyle bigStyle = new
                NotificationCompat.BigTextStyle(
                (new NotificationCompat.Builder(context)
                        .setContentTitle("Pushwoosh chat"))
        );

        // The BigTextStyle shows the full message when expanded; it is replaced below when a
        // banner is available.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(iconImage)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setTicker(stringStringMap.get("title"))
                .setContentText(stringStringMap.get("message"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(stringStringMap.get("message")));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (BannerImage != null) {
                // BigPictureStyle replaces the text style, so with a banner the expanded view
                // shows the image instead of the long message.
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BannerImage));
            }
        }


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * Opens the URL on the calling thread and decodes the stream into a bitmap; a malformed URL or
     * an I/O error is printed and yields null, and data the decoder cannot read also gives null.
     */
    public Bitmap getBannerImage(String strURL) {
        URL url = null;
        Bitmap bmp = null;

        try {
            url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bmp = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }


}
