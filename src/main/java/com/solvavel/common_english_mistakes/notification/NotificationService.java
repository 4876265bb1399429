/*
 * Posts one reminder notification each time the service handles an intent. onHandleIntent calls
 * randInt for an index from 0 to 5, takes the matching title and text from the parallel arrays,
 * and picks the activity that a tap on the notification opens. Index 0 also draws a second index
 * into english_array, sent as the "category" extra.
 */
package com.solvavel.common_english_mistakes.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.solvavel.common_english_mistakes.ConversationActivity;
import com.solvavel.common_english_mistakes.EmailActivity;
import com.solvavel.common_english_mistakes.EnglishGrammerActivity;
import com.solvavel.common_english_mistakes.GameMainActivity;
import com.solvavel.common_english_mistakes.Idioms_List_Activity;
import com.solvavel.common_english_mistakes.R;
import com.solvavel.common_english_mistakes.ShowDataActivity;

import java.util.Random;

public class NotificationService extends IntentService {
    private static final String TAG = "BANANEALARM";
    private static final int NOTIFICATION_ID = 1;

    private String text, title;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;

    /**
     * table_names, title_array and text_array are parallel: position i in each describes the same
     * section, and table_names is only printed to the log.
     */
    String[] table_names = new String[]{"common_mistakes", "tenses", "email", "conversation", "spelling", "phrases"};
    String[] title_array = new String[]{"Common Mistakes in English", "Tenses", "Email Etiquette", "Conversation", "Spelling Game", "Phrases"};
    String[] text_array = new String[]{"It's Time to learn Common Mistakes in English", "It's Time to learn Tenses", "It's Time to learn Email Etiquettes", "It's Time to learn Conversations", "It's Time to Play Spelling Game", "It's Time to learn Phrases and Idioms"};
    String[] english_array = new String[]{"general", "meetings", "interview", "vowels", "articles", "writing"};

    int random;

    public NotificationService() {
        // IntentService uses this name for its worker thread, which runs onHandleIntent for one
        // intent at a time.
        super("AlarmService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // randInt includes both ends, so with six entries this gives 0 to 5, each a valid array
        // index with a matching branch below.
        random = randInt(0, table_names.length - 1);

        System.out.println("Notification " + table_names[random]);
        text = text_array[random];
        title = title_array[random];


        if (random == 0) {
            // r is bounded by table_names.length, so it stays a valid index into english_array
            // only while both arrays hold the same number of entries.
            int r = randInt(0, table_names.length - 1);
            // Every branch uses request code 0 with FLAG_UPDATE_CURRENT, so a pending intent for
            // the same activity updates the existing one, and its extras become the latest
            // category.
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(this, ShowDataActivity.class).putExtra("category", english_array[r]), PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (random == 1) {
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(this, EnglishGrammerActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (random == 2) {
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(this, EmailActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (random == 3) {
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(this, ConversationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (random == 4) {
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(this, GameMainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (random == 5) {
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(this, Idioms_List_Activity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        }

        {
            Resources res = this.getResources();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(text);


            // Auto cancel removes the notification once tapped, and BigTextStyle lets the full
            // text show when expanded.
            builder.setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                    .setTicker(getResources().getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setStyle(bigTextStyle)
                    .setDefaults(Notification.DEFAULT_SOUND);

            notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            // Because the id is always 0, a new reminder replaces one still on screen instead of
            // stacking beside it.
            notificationManager.notify(0, builder.build());
        }
    }

    /**
     * Returns a value from min to max inclusive, for example randInt(0, 5) gives nextInt(6) plus
     * 0, so 0 to 5; max must be at least min or nextInt gets a bound of zero or less and throws.
     */
    public static int randInt(int min, int max) {
        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
}
