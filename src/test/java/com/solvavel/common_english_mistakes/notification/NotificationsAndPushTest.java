/*
 * Checks reminders and push handling under Robolectric, reading results back from shadow system
 * services. One test follows the daily alarm from HomeActivity through NotificationService to the
 * posted notification and the screen it opens. Another repeats the service until a Common Mistakes
 * reminder appears and then opens its category. Two tests feed Bundles to
 * MyFirebaseMessagingService through receive(), and one checks token registration against
 * TokenServer and the database. The read() helper gets a database value with a single-value
 * listener and then idles the main looper, so it sees only values delivered on that looper.
 */
package com.solvavel.common_english_mistakes.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.viewpager.widget.ViewPager;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.solvavel.common_english_mistakes.CommonMistakesTest;
import com.solvavel.common_english_mistakes.EnglishGrammerActivity;
import com.solvavel.common_english_mistakes.HomeActivity;
import com.solvavel.common_english_mistakes.LauncherActivity;
import com.solvavel.common_english_mistakes.R;
import com.solvavel.common_english_mistakes.ShowDataActivity;
import com.solvavel.common_english_mistakes.SharedPreferenceManager;
import com.solvavel.common_english_mistakes.firebaseMessaging.LogToken;
import com.solvavel.common_english_mistakes.firebaseMessaging.MyFirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import tokenserver.TokenServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsAndPushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow keeps every notification posted during a test, and the tests read them back with
     * getAllNotifications().
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void dailyAlarmPostsASectionReminderThatOpensIt() throws Exception {
        // Launched at 21:xx local time, after the day's reminder hour.
        TimeZone here = TimeZone.getDefault();
        int utcHour = Instant.now().atZone(ZoneOffset.UTC).getHour();
        // Picks the whole-hour offset in -12..+11 that makes the current local hour 21. With
        // utcHour 9, floorMod(24, 24) - 12 gives GMT-12, and 9 - 12 is 21 on the previous day.
        // With utcHour 22, floorMod(11, 24) - 12 gives GMT-1.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(21 - utcHour + 12, 24) - 12)));
        // Setting up HomeActivity is what schedules the reminder alarm, which is read back from
        // the shadow AlarmManager.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Taken while the shifted zone is still the default, so the Calendar keeps that zone and
        // the hour check reads the trigger time in the zone used for scheduling.
        Calendar at = Calendar.getInstance();
        // Restored before any assertion, so a failed check does not leave the shifted zone for
        // later tests.
        TimeZone.setDefault(here);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // At 21:xx local time, today's 20:00 has passed. The trigger must therefore be tomorrow's
        // 20:00, which the future-time check confirms.
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // Firing the alarm's PendingIntent must start NotificationService. The shadow application
        // only records the started service, so the service is built and its onHandleIntent is
        // called by hand.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        NotificationService notificationService = Robolectric.buildIntentService(NotificationService.class, service).create().get();
        notificationService.onHandleIntent(service);

        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        String title = reminder.extras.getString(Notification.EXTRA_TITLE);
        // The section is not fixed, so its index comes from the posted title. That index picks the
        // expected text and, below, the expected screen. A title missing from title_array gives
        // -1, and the array access then throws.
        int section = java.util.Arrays.asList(notificationService.title_array).indexOf(title);
        assertEquals(notificationService.text_array[section], reminder.extras.getString(Notification.EXTRA_TEXT));
        reminder.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Ordered like title_array: entry i is the activity that section i's reminder must open.
        String[] screens = {ShowDataActivity.class.getName(), EnglishGrammerActivity.class.getName(),
                "com.solvavel.common_english_mistakes.EmailActivity", "com.solvavel.common_english_mistakes.ConversationActivity",
                "com.solvavel.common_english_mistakes.GameMainActivity", "com.solvavel.common_english_mistakes.Idioms_List_Activity"};
        assertEquals(screens[section], opened.getComponent().getClassName());
    }

    @Test
    public void commonMistakesReminderOpensItsCategoryOnAFreshInstall() {
        NotificationService service = Robolectric.buildIntentService(NotificationService.class).create().get();
        Notification reminder;
        // Each onHandleIntent call posts one reminder for a section the service chooses. The loop
        // checks the newest notification each time and ends only when a Common Mistakes reminder
        // comes up.
        do {
            service.onHandleIntent(new Intent());
            List<Notification> posted = shadowOf(notifications).getAllNotifications();
            reminder = posted.get(posted.size() - 1);
        } while (!"Common Mistakes in English".equals(reminder.extras.getString(Notification.EXTRA_TITLE)));
        // getSavedIntent returns the Intent inside the PendingIntent without sending it, so
        // ShowDataActivity is built straight from it.
        Intent opened = shadowOf(reminder.contentIntent).getSavedIntent();
        ShowDataActivity show = Robolectric.buildActivity(ShowDataActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        String category = opened.getStringExtra("category");
        // The category extra names a table in EnglishDB that must already exist. Column 1 of its
        // first row must match the right_text of page 0 as CommonMistakesTest.pageText reads it.
        Cursor first = app.openOrCreateDatabase("EnglishDB", 0, null).rawQuery("SELECT * FROM " + category, null);
        assertTrue(first.moveToFirst());
        ViewPager pager = show.findViewById(R.id.viewPager);
        assertEquals(first.getString(1), CommonMistakesTest.pageText(pager, 0, R.id.right_text));
    }

    @Test
    public void dataMessageIsRecordedAndShownWithItsBanner() throws Exception {
        AtomicInteger fetched = new AtomicInteger();
        // Port 0 takes any free port on loopback, so the banner URL below is built from the port
        // actually bound.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the launcher icon's bytes and counts requests, so fetched shows how often the
        // banner was downloaded; exactly one download is expected.
        images.createContext("/banner.png", exchange -> {
            byte[] png = readAll(app.getResources().openRawResource(com.solvavel.common_english_mistakes.R.mipmap.ic_launcher));
            fetched.incrementAndGet();
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        try {
            Bundle data = new Bundle();
            data.putString("title", "New lesson");
            data.putString("message", "Ten words people often spell wrong");
            data.putString("created_at", "2026-12-17");
            data.putString("banner_image_url", "http://localhost:" + images.getAddress().getPort() + "/banner.png");
            data.putString("open_url", "https://play.google.com/store/apps/details?id=com.example.app");
            ComponentName store = new ComponentName("com.example.store", "com.example.store.View");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
            IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
            market.addCategory(Intent.CATEGORY_DEFAULT);
            market.addDataScheme("market");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
            receive(data);
        } finally {
            // Stops the server with no delay even if receive throws. The fetch count is checked
            // afterwards, so the download must finish during receive().
            images.stop(0);
        }
        assertEquals(1, fetched.get());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten words people often spell wrong", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(Uri.parse("market://details?id=com.example.app"), shadowOf(shown.contentIntent).getSavedIntent().getData());

        // The created_at value becomes the child key under common_mistakes_push. That node must
        // hold exactly one entry, whose value is 1.
        Object receipts = read("common_mistakes_push/2026-12-17");
        assertEquals(1, ((Map<?, ?>) receipts).size());
        assertEquals(1, ((Map<?, ?>) receipts).values().iterator().next());
    }

    @Test
    public void notificationOnlyMessageShowsItsBody() {
        Bundle message = new Bundle();
        // Only the notification body key is set, with no data fields. The body must become the
        // notification text, and tapping must open LauncherActivity.
        message.putString("gcm.notification.body", "Practice your tenses today");
        receive(message);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Practice your tenses today", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(LauncherActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void deviceTokenIsRegisteredOnceAndTheDeviceAdded() throws Exception {
        // Runs AsyncTask work on the calling thread, so the launcher's token task completes during
        // setup and idle instead of on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("device-7");
        TokenServer server = new TokenServer(443, "stubs/tokenserver.p12").start();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            String token = FirebaseInstanceId.getInstance().getToken();
            // LauncherActivity keeps its LogToken in the private field logToken, which is read by
            // reflection. get() returns the task's result, which must equal the instance-id token.
            Field task = LauncherActivity.class.getDeclaredField("logToken");
            task.setAccessible(true);
            assertEquals(token, ((LogToken) task.get(launcher)).get());
            // The server records the form fields of each registration it receives. Exactly one
            // registration must carry this token, app name, package and version.
            List<Map<String, String>> registered = server.registered();
            assertEquals(1, registered.size());
            assertEquals(token, registered.get(0).get("device_token"));
            assertEquals("Common English Mistakes", registered.get(0).get("app_name"));
            assertEquals(app.getPackageName(), registered.get(0).get("package_name"));
            assertEquals("1.0", registered.get(0).get("app_version"));
            SharedPreferenceManager prefs = new SharedPreferenceManager(app);
            prefs.connectDB();
            assertEquals(token, prefs.getString("device_token"));
            // Tokens must hold one child for this device, with the device id set on the shadow
            // TelephonyManager and the same token.
            Map<?, ?> tokens = (Map<?, ?>) read("Tokens");
            assertEquals(1, tokens.size());
            Map<?, ?> device = (Map<?, ?>) tokens.values().iterator().next();
            assertEquals("device-7", device.get("deviceid"));
            assertEquals(token, device.get("token"));

            // A second launcher start on the same device must not register again, so the server's
            // count stays at 1.
            Robolectric.buildActivity(LauncherActivity.class).setup();
            ShadowLooper.idleMainLooper();
            assertEquals(1, server.registered().size());

            // Two devices registering at the same moment each keep their own entry.
            int before = ((Map<?, ?>) read("Tokens")).size();
            // Both calls are made before the main looper is idled, so their database work is
            // pending at the same time. The check expects Tokens to grow by exactly two.
            new LogToken(null, app).getTokenCount();
            new LogToken(null, app).getTokenCount();
            ShadowLooper.idleMainLooper();
            assertEquals(before + 2, ((Map<?, ?>) read("Tokens")).size());
        } finally {
            server.stop();
        }
    }

    /**
     * Builds and creates the service, hands it the Bundle wrapped as a RemoteMessage, then idles
     * the main looper so posted work finishes before the caller reads notifications.
     */
    private void receive(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        ShadowLooper.idleMainLooper();
    }

    private static Object read(String path) {
        // A one-element array lets the anonymous listener store the value. The array stays null if
        // onDataChange has not run by the time the idle returns, or if the read is cancelled.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    /**
     * Copies the stream to its end into memory and returns the bytes.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
